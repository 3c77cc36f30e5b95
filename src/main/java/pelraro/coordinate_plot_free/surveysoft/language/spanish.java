/*
 * Fills the shared static text fields and arrays of Consts with Spanish wording, so code that
 * reads those fields afterwards gets Spanish text. The one static method, get, does all the work
 * by direct assignment: it takes no input, returns nothing and keeps no state of its own. Each
 * call overwrites the fields it names and leaves every other Consts field, such as deg, as it was.
 * Order inside get matters in a few places: the GPS accuracy labels are built from Consts.meter,
 * which must already hold its new value, and several fields are assigned twice, so the later text
 * is what stays.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Its only member is static, so get is called on the class itself and no instance is needed to
 * switch Consts to this wording.
 */
public class spanish {

    /**
     * Writes array elements by index, so Consts must already have created p1, p2, p3, p4,
     * gps_accuracy, undo_redo, undo_speed and error_handling: a null array throws
     * NullPointerException and a short one throws ArrayIndexOutOfBoundsException. Either exception
     * ends the method at that statement, so every assignment after it is skipped and those fields
     * keep their previous text. The only Consts values read rather than written are meter, which
     * this method sets before using it, and deg, which this method never sets.
     */
    public static void get(){

        // Each assignment swaps the reference held by the field and appends nothing to old text,
        // so calling get a second time gives the same result as the first, provided Consts.deg has
        // not changed in between.
        Consts.loading = "Cargando";
        // The three literal pieces are joined into one constant string at compile time. Because
        // the first piece ends with a line break and the third starts with one, the word O ends up
        // alone on its own line between the two paragraphs.
        Consts.alarmmsg = "Estimado usuario, está en modo gratuito. Para continuar con la función gratuita y desbloquear el ochenta por ciento de las herramientas de trazado premium, haga clic en VER para ver un anuncio de video de un mínimo de diez a veinte segundos\n" + "O "
                + "\nHaga clic en SUSCRIBIRSE para acceder a todas las funciones.";
        // The embedded line break puts the duration line, Duración: Diez minutos, on its own line
        // below the congratulation text.
        Consts.alarmduration = "¡¡Felicitaciones!! Ahora puede tener acceso al noventa por ciento de herramientas de trazado y cien funciones gratuitas\nDuración: Diez minutos";
        // Ends with a line break, unlike alarmmsg, so anything appended after this text starts on
        // a new line.
        Consts.alarmmsg1 = "Estimado usuario: ¿Sabe que ahora puede desbloquear increíbles herramientas de trazado premium del noventa por ciento? Haga clic en VER para ver un anuncio de video de un mínimo de diez a veinte segundos\n";

        Consts.watchad = "Ver anuncio";
        Consts.scalereq = "La escala inferior a quinientos o superior a mil es exclusiva para usuarios premium. Suscríbete";
        Consts.removeparcellationmode = "modo de parcelación eliminado";
        // roughcal and roughcal1 receive identical text; they are still two fields, so editing one
        // literal leaves the other unchanged.
        Consts.roughcal = "Conjunto de parcelación de cálculo aproximado. Puede ajustar la dirección del divisor usando la tecla de rotación o la tecla de mayúsculas. Luego, haga clic nuevamente en el icono de parcelación\n" +"Para eliminar todo el modo de parcelación, haga clic en la tecla de escape";
        Consts.roughcal1 = "Conjunto de parcelación de cálculo aproximado. Puede ajustar la dirección del divisor usando la tecla de rotación o la tecla de mayúsculas. Luego, haga clic nuevamente en el icono de parcelación\n" +"Para eliminar todo el modo de parcelación, haga clic en la tecla de escape";
        Consts.copystr = "Modo de copia configurado. Haga clic en cualquier icono emergente para configurar copiar o cortar, etc., luego toque cualquier punto de la pantalla";
        Consts.activatelinetouch = "Modo Línea Fija activado.";
        Consts.deactivatelinetouch = "Modo Línea Fija desactivado.";

        // This first getstartedvideo text is overwritten later in get by a longer version that
        // adds a paragraph on the free trial, so after get completes normally only that later text
        // remains in the field.
        Consts.getstartedvideo = "Coordinate Plot es una aplicación móvil que lo ayuda a generar automáticamente un plan de levantamiento profesional rápido Puede usarlo para trazar poligonales, poligonales múltiples y diseños de diseño en un plano que muestra el tamaño, el área, el perímetro y la forma precisos del terreno\n" +
                "\n" +
                "Para comenzar, vea cómo generar un plan de encuesta rápido";

        // The singular mes and plural meses are separate fields, and the counts uno, tres and seis
        // are stored as words rather than digits, so no grammar or number formatting happens in
        // this method.
        Consts.day = "Día";
        Consts.interval = "Intervalo";
        Consts.months = "meses";
        Consts.month = "mes";
        Consts.one = "uno";
        Consts.three = "tres";
        Consts.six = "seis";
        Consts.payonce = "Paga una vez de por vida";
        Consts.comingsoon = "Muy pronto";
        Consts.showallbearings = "Mostrar todos los rodamientos";
        Consts.showalldistances = "Mostrar todas las distancias";
        Consts.show = "Espectáculo";
        Consts.linenomeet = "Las líneas no se unieron";
        Consts.reviewcurve = "revisar o editar puntos de curva";
        Consts.freetrial = "TRES DÍAS DE PRUEBA GRATIS";
        Consts.startmoveorigin = "Use las teclas de navegación para mover las plantas por el espacio. Para volver al modo normal, vuelva a tocar este botón";
        Consts.second = "Segunda";
        Consts.increment = "incremento";
        Consts.staticacc = "Datos estáticos (precisos)";
        Consts.dynamicacc = "Datos dinámicos (menos precisos)";
        Consts.borderreq = "Esta plantilla de borde viene con una certificación oficial predeterminada. Puede editar su contenido más tarde.\n" +
                "Para mantener su plan anterior y los detalles de la certificación, haga clic en Mantener. Para usar esta certificación de vista de borde, haga clic en Predeterminado. \nTo maintain your previous plan and certification details, click on Maintain. To use this border view certification, click on Default.";
        Consts.bordermaintain = "Mantener";
        Consts.borderdefault = "Por defecto";
        Consts.scan = "Escanear";
        Consts.clear = "Clara";
        Consts.certinfo = "Certificación";
        Consts.plan = "Plan";
        Consts.curve = "Curva";
        Consts.bearing = "Cojinete";
        Consts.distance = "Distancia";
        Consts.cadastral = "Catastral";
        Consts.copy = "Copiar";
        Consts.red = "Roja";
        Consts.grid = "Red";
        Consts.information = "Información";
        // fone and fthree hold the same words as one and three above, and ftwo adds dos, which has
        // no match among one, three and six; they are separate fields that share only their
        // wording.
        Consts.fone = "uno";
        Consts.ftwo = "dos";
        Consts.fthree = "tres";
        Consts.tolunchstate = "regresó al estado de almuerzo de la aplicación";
        Consts.travshadebug = "Se está corrigiendo el error de sombreado transversal. Estará disponible en la próxima versión";
        Consts.googleauth = "La autenticación de Google Play falló. Debe desinstalar esta aplicación e instalarla nuevamente en Play Store";
        Consts.rateapp = "Si te gusta Coordinate Plot, tómate un momento para calificarlo en Play Store.";
        Consts.invalidpurchase = "Compra no válida";
        Consts.pending = "Pendiente";
        Consts.refunded = "Reintegrada";
        Consts.subnotsupported = "Lo siento, la suscripción no es compatible. Actualice Play Store";
        Consts.seldetailine = "Seleccione una línea de detalle, no una línea transversal";
        Consts.selmeetingline = "Seleccione una línea de reunión";
        // Must come before the gps_accuracy entries below, which concatenate meter; with it set to
        // metro, entry 1 becomes 0,99 metro. If this assignment moved after them, those labels
        // would be built from whatever meter held before the call, and from the text null if the
        // field was still null, since Java string concatenation writes a null reference as null.
        Consts.meter = "metro";

        // Fills indices 0 to 5, so Consts.p1 needs length at least 6. Index i describes the same
        // filter as gps_accuracy at index i: index 0 accepts any accuracy and pairs with Ninguna,
        // index 1 is below one metre and pairs with 0,99 metro, and index 5 is ten metres or less
        // and pairs with 10 metro.
        Consts.p1[0] = "Mostrar datos con cualquier precisión";
        Consts.p1[1] = "Mostrar datos con una precisión inferior a un metro dentro de la esfera de posición";
        Consts.p1[2] = "Mostrar datos solo con una precisión de un metro o menos dentro de la esfera de posición";
        Consts.p1[3] = "Mostrar datos solo con una precisión de tres metros o menos dentro de la esfera de posición";
        Consts.p1[4] = "Mostrar datos solo con una precisión de cinco metros o menos, dentro de la esfera de posición";
        Consts.p1[5] = "Mostrar datos solo con una precisión de diez metros o menos dentro de la esfera de posición";

        // Index 0 is the check-before-calculation wording and index 1 the do-not-check wording,
        // the same on-then-off order as error_handling, whose index 0 is Encendido; Consts.p2
        // needs at least two slots.
        Consts.p2[0] = "Verifique el error antes del cálculo, necesita menos conocimientos de cálculo";
        Consts.p2[1] = "No verifique el error antes del cálculo, necesita menos conocimiento de cálculo";

        // Seven entries at indices 0 to 6, so Consts.p3 needs length at least 7; the speed word at
        // each index is the number held at the same index of undo_speed, for example index 4 says
        // quince and undo_speed[4] is 15.
        Consts.p3[0] = "Establecer deshacer o rehacer para moverse a la velocidad de uno";
        Consts.p3[1] = "Establecer deshacer o rehacer para moverse a la velocidad de dos";
        Consts.p3[2] = "Establecer deshacer o rehacer para moverse a la velocidad de cinco";
        Consts.p3[3] = "Establecer deshacer o rehacer para moverse a la velocidad de diez";
        Consts.p3[4] = "Establecer deshacer o rehacer para moverse a la velocidad de quince";
        Consts.p3[5] = "Establecer deshacer o rehacer para moverse a la velocidad de veinte";
        Consts.p3[6] = "Establecer deshacer o rehacer para moverse a la velocidad de cincuenta";

        // On at index 0 and off at index 1, the same order as undo_redo, where ENCENDIDO is index
        // 0 and APAGADO index 1.
        Consts.p4[0] = "Establecer deshacer o rehacer para que esté activado";
        Consts.p4[1] = "Establecer deshacer o rehacer en APAGADO";

        // Six entries, so Consts.gps_accuracy needs length at least 6. Entry 0 is a plain word,
        // while entries 1 to 5 are built at run time from a number, a space and Consts.meter, for
        // example "3 " joined with metro gives 3 metro. The decimal comma in 0,99 is only text;
        // nothing in this method turns these labels into numbers.
        Consts.gps_accuracy[0] = "Ninguna";
        Consts.gps_accuracy[1] = "0,99 "+Consts.meter;
        Consts.gps_accuracy[2] = "1 "+Consts.meter;
        Consts.gps_accuracy[3] = "3 "+Consts.meter;
        Consts.gps_accuracy[4] = "5 "+Consts.meter;
        Consts.gps_accuracy[5] = "10 "+Consts.meter;

        // Needs at least two slots; the words here are all capitals, while error_handling uses the
        // same two words with only the first letter capital.
        Consts.undo_redo[0] = "ENCENDIDO";
        Consts.undo_redo[1] = "APAGADO";

        // Writes indices 0 to 6, seven entries in the same order as p3, so Consts.undo_speed needs
        // length of at least 7.
        Consts.undo_speed[0] = "1";
        Consts.undo_speed[1] = "2";
        Consts.undo_speed[2] = "5";
        Consts.undo_speed[3] = "10";
        Consts.undo_speed[4] = "15";
        Consts.undo_speed[5] = "20";
        Consts.undo_speed[6] = "50";

        // Needs length at least 2; Encendido at index 0 and Apagado at index 1 keep the
        // on-before-off order shared with p2, p4 and undo_redo.
        Consts.error_handling[0] = "Encendido";
        Consts.error_handling[1] = "Apagado";

        Consts.calculate = "Calcular";
        Consts.retrieveunsaveddata = "La última poligonal se eliminó inesperadamente. ¿Desea recuperarla?";
        Consts.viainternet = "red";
        Consts.viaotherapp = "Otras aplicaciones";
        Consts.redcopy = "copia roja";
        Consts.compact = "compacta";
        // This second assignment replaces the shorter getstartedvideo text set near the top of
        // get, so this is the version left in the field. The lone line-break pieces create blank
        // lines between its three paragraphs, and every piece is a literal, so the whole text is a
        // compile-time constant.
        Consts.getstartedvideo = "Coordinate Plot es una aplicación móvil que lo ayuda a generar automáticamente un plan de levantamiento profesional rápido. Puede usarlo para trazar poligonales, poligonales múltiples y diseños de diseño en un plano que muestra el tamaño, el área, el perímetro y la forma precisos del terreno.\n" +
                "\n" +
                "La aplicación tiene funciones gratuitas y premium. Para acceder a la función premium, se le otorgará una prueba gratuita de 3 días antes de la suscripción.\n" +
                "\n" +
                "Para comenzar, vea cómo generar un plan de encuesta rápido.";
        Consts.titleorderid = "SOLICITAR ID";

        Consts.adjustbrgdiststn = "Estará realizando acciones de posicionamiento y tamaño de texto en las etiquetas de límites\nElimine este cuadro de diálogo y haga clic en los iconos de grado, minuto o distancia reemplazando las teclas de rotación para realizar el posicionamiento de la etiqueta y cambiar el tamaño del texto";
        // The double line break leaves a blank line between the label positioning instruction and
        // the text-size instruction.
        Consts.adjustbrgdiststn1 = "Para ajustar el posicionamiento de la etiqueta de esta función, use las teclas de dirección\n\nPara cambiar el tamaño del texto de rumbo y distancia, use iconos de grosor";
        Consts.playstorenotsupported = "Lo siento, la suscripción no es compatible. Actualice la tienda de aplicaciones de Google";
        Consts.plottingatcentre = "¡¡Conspiración en el centro fronterizo, activado!!";
        Consts.plottingnotatcentre = "¡¡Conspiración en el centro fronterizo, desactivada!!";
        Consts.added = "Agregada";
        Consts.donremovelasttrav = "No se permite eliminar la última poligonal";
        Consts.nocordacc = "Su cuenta de gráfico de coordenadas no se encuentra en este dispositivo. Puede iniciar sesión o registrarse o seguir usando la cuenta de Google";
        Consts.opencordacc = "¡Error en la autenticación! Necesitas abrir una cuenta con Coordinate plot para usar esta función";
        Consts.firstaccchecked = "Primera cuenta: marcada";
        Consts.secondaccchecked = "Segunda cuenta: marcada";
        Consts.reload = "Recargar";
        // error2line ends with a line break, as the input error messages further down do, so
        // another message joined after it starts on the next line; min2line, with close wording,
        // has no line break.
        Consts.error2line = "Se necesitan al menos dos líneas de datos\n";
        Consts.min2line = "Se requiere al menos un mínimo de dos líneas";
        Consts.shifttrav = "No puede eliminar una poligonal referenciada. Desplace el eje de origen a la siguiente poligonal";
        Consts.selectaline = "Seleccione una línea";
        Consts.startjoinpthelp = "Seleccione un punto poligonal para unirse";
        Consts.startjoinhelp = "Seleccione una línea para unirse";
        Consts.starttrimhelp = "toca una línea que se cruza con esta línea";
        Consts.focus = "Enfocar";
        Consts.touch = "Tocar";
        Consts.join = "Unirse";
        Consts.trim = "Recortar";
        // grid is given the same text, Red, that it received earlier in get, so this assignment
        // does not change the field's content.
        Consts.grid = "Red";
        Consts.selectgridborder = "Seleccione el borde de la cuadrícula para usar esta función";
        Consts.bartcentre = "Centro";
        Consts.coordinate = "Coordinate";
        Consts.east = "Este";
        Consts.north = "Norte";
        // Second assignment of bearing and distance in get: bearing now starts with a lower-case
        // letter, so cojinete replaces Cojinete, while distance receives the same Distancia text
        // again.
        Consts.bearing  = "cojinete";
        Consts.distance = "Distancia";
        Consts.CM = "centímetro";
        Consts.selection = "Selección";
        Consts.degree = "Grado";
        Consts.minute = "Minuto";
        Consts.namestr   = "nombre";
        Consts.reset = "Reiniciar";
        Consts.size  = "Size";
        Consts.showallbearingsanddistance  = "Mostrar todos los rumbos y distancias";
        Consts.showalltraversename  = "Mostrar todos los nombres de puntos poligonales";
        Consts.unselect = "Deseleccionar";
        Consts.and = "y";
        Consts.apply = "aplicar";
        Consts.thickness = "Espesor";
        Consts.beacon = "Faro";
        Consts.display = "Mostrar";
        Consts.travlegmiminimum = "Las piernas transversales deben exceder 1";
        Consts.notimpyettrav = "Acción aún no implementada en las líneas de Traverse";
        Consts.notimpyetpolygon = "Acción aún no implementada para la selección de polígonos";
        Consts.selectcurrency = "Seleccione el tipo de moneda";
        Consts.cancelsub = "Para cancelar esta suscripción, verifique el recibo de pago de su plan asegurado por FLUTTERWAVE en su correo electrónico para cancelar";

        Consts.subscriptionsuccessful = "la suscripción es exitosa y el recibo de pago se envía a través de Flutterwave a su correo electrónico";
        // Starts with a line break, so joining it directly after subscriptionsuccessful would put
        // this sentence on a new line.
        Consts.subscriptionsuccessful1 = "\nPara futuras cancelaciones de suscripción, revise este recibo de pago en su correo electrónico";

        Consts.receivingdrawingreq = "Se envía un dibujo poligonal por" ;
        Consts.receivingdrawingreq1 = "¿Quieres importar este dibujo a este proyecto?";

        // Each currency label follows one layout, the currency name, its three-letter code in
        // brackets and then its symbol, for example Euro (EUR) €; the whole label is a single
        // string with no separate code or symbol field.
        Consts.usa_currency = "Dólar estadounidense (USD) $" ;
        Consts.europe_currency = "Euro (EUR) €" ;
        Consts.britain_currency = "Libras esterlinas (GBP) £" ;
        Consts.nigeria_currency = "Libras esterlinas (GBP) £" ;
        Consts.india_currency = "Rupia india (INR) र" ;
        Consts.indonesia_currency = "Rupia indonesia (IDR) Rp" ;
        Consts.kenya_currency = "Chelín de Kenia (KES) Ksh" ;
        Consts.philipines_currency = "Peso filipino (PHP) ₱" ;
        Consts.brazil_currency = "Real brasileña (BRL) R $" ;
        Consts.japan_currency = "Yen japonés (JPY) ¥" ;
        Consts.canada_currency = "Dólar canadiense (CAD) $" ;
        Consts.australia_currency = "Dólar australiano (AUD) $" ;

        Consts.banktransfer = "Si desea que nos suscribamos por usted, haga clic en el botón de contacto.\n\n" +
                "Para suscribirse usted mismo, haga clic en el botón Suscribirse";
        Consts.cancelsub1 = "Cancelar suscripción";
        Consts.subscription = "suscripción";
        // undofilelistcheck ends with a space and undofilelistcheck1 begins with one, so a value
        // placed between the two pieces stays separated from the words on both sides.
        Consts.undofilelistcheck = "Tienes sobre ";
        Consts.undofilelistcheck1 = " trazando datos de la lista de deshacer. Puede estar ocupando espacio en el almacenamiento de su teléfono\nDo you want to clear?";
        Consts.actionroadlinecreated = "se crea la carretera, duplica una línea o texto existente";
        Consts.changecolor = "Cambiar el color de todos los detalles";
        Consts.barinput = "Aporte";
        Consts.bartheme = "Tema";
        Consts.barscale = "Escala";
        Consts.barplotsize = "Tamaño de la parcela";
        Consts.baradjust = "Ajustar";
        Consts.screen = "Pantalla";
        Consts.unit = "Unidad";
        Consts.set = "ESTABLECER";
        Consts.white = "Blanca";
        Consts.black = "Negra";
        Consts.custom = "Disfraz";
        Consts.background = "Fondo";
        Consts.propertyboundary = "Límite de la propiedad";
        Consts.station = "Estación";
        Consts.origin = "ORIGEN";
        Consts.pick = "ELEGIR";
        Consts.color = "color";
        Consts.unknownerror = "Error desconocido";
        Consts.upgrade = "Mejora";
        Consts.titlecert = "CERTIFICADO";
        Consts.titleplano = "NÚMERO DEL PLAN";
        // Two literal pieces joined at compile time; the runs of line breaks spread the
        // certificate text over several lines with blank lines between its parts.
        Consts.cert = "\nCOPIA VERDADERA CERTIFICADA DEL PLAN DEL SITIO ORIGINAL\nHECHO POR MÍ EL 16/07/2020\n\n\n\n \n\nSURV. JANE DOE(JD)" +
                "\nTOPÓSITO REGISTRADO\nOWERRI";
        // planno2 and planno1 carry the same plan number text; planno2 puts three blank lines
        // before the label and sets label and number on lines of their own, while planno1 keeps
        // label and number on one line.
        Consts.planno2 = "\n\n\nNÚM. PLAN:\n\n\nUN.M/3389/IM/SP/059/2020";
        Consts.planno1 = "NÚM. PLAN: UN.M/3389/IM/SP/059/2020";
        Consts.rate = "Nos califica";
        Consts.frmpt1 = "Desde el punto";
        Consts.regsurv = "TOPÓSITO REGISTRADO";

        Consts.boundary = "Perímetro";
        Consts.border = "Borde";
        Consts.road = "La carretera";
        Consts.removedetails = "Remove details";
        Consts.titleinfo = "TÍTULO";
        Consts.papersize = "TAMAÑO DE PAPEL";
        Consts.details = "DETALLES";
        Consts.linetitle = "CONFIGURACIÓN DE LÍNEA Y TEXTO";
        Consts.posoffset = "POSICIONAMIENTO Y DESPLAZAMIENTO";
        Consts.posincr = "Incremento de posición";
        Consts.offsetlength = "Longitud compensada";
        Consts.boundlevel = "ETIQUETA DE LÍMITE";
        Consts.showbrgdist = "Mostrar rumbo y distancia";
        Consts.showstn = "Mostrar nombre de la estación";
        Consts.Rotation = "ROTACIÓN";
        Consts.direction = "Dirección";
        Consts.degincr = "incremento de grado";
        Consts.minstr = "MIN";
        Consts.accuracy2 = "Precisión";
        Consts.defaultstr = "Defecto";
        Consts.plantitle = "TÍTULO";
        Consts.remove = "Remover";
        Consts.language = "Idioma";
        Consts.help = "Ayuda";
        Consts.accountstr = "Cuenta";
        Consts.open = "abierta";
        Consts.print = "Impresión";
        Consts.location = "Ubicación";
        Consts.export = "Exportar";
        Consts.Import = "Importar";
        Consts.Share = "Cuota";
        Consts.setting = "Ajuste";
        Consts.privacypolicy = "política de privacidad";
        Consts.plotinformation = "INFORMACION DE LA PARCELA";
        Consts.degstr = "GRA";
        Consts.frmpt = "DESDE EL PUNTO";
        Consts.tp = "APUNTAR";
        Consts.line = "LÍNEA";
        Consts.cr = "CREAR CAMINO";
        Consts.savefile = "Guardar el archivo";
        Consts.recentfile = "Archivo reciente";
        Consts.create = "Crear";
        Consts.folder = "carpeta";
        Consts.exist = "existe";
        Consts.remcharacter = "elimine este carácter '_' o '/' en el nombre del archivo";
        Consts.fileexist = "Este archivo existe, quieres";
        Consts.cantaccesspathbehind = "no se puede acceder a la ruta de atrás";
        Consts.geodeticreference = "Sistema de Referencia Geodésica";
        Consts.minnadatum = "(recordar fecha)";
        Consts.surveying = "TOPOGRAFÍA";
        Consts.gnssaccuracy = "Precisión GNSS";
        Consts.errorhandling = "Manejo de errores";
        Consts.application = "SOLICITUD";
        Consts.undoredospeed = "Velocidad de deshacer/rehacer";
        Consts.undoredo = "deshacer rehacer";
        Consts.name1 = "Nombre (Apellido y Nombre)";
        Consts.email1 = "Correo electrónico";
        Consts.passwordstr = "Clave";
        Consts.signup = "Inscribirse";
        Consts.haveacc = "¡Ya tengo una cuenta, inicia sesión!";
        Consts.welcomeUser = "Bienvenida\natrás, Usuario";
        Consts.forgetpassword = "¿Se te olvidó tu contraseña?";
        Consts.login = "Iniciar sesión";
        Consts.notmember = "Aún no eres miembro, ¡Regístrate!";
        Consts.dontshowthisagain = "No mostrar esto de nuevo";
        Consts.gotit = "Ok lo tengo";
        Consts.subscriptiondetail = "DETALLES DE SUSCRIPCIÓN";
        Consts.plantype = "TIPO DE PLANO";
        Consts.noplan = "Ningún plan";
        Consts.purchasestatus = "ESTADO DE COMPRA";
        Consts.subscribedby = "SUSCRIBETE POR";
        Consts.start = "COMIENZO";
        Consts.end = "FINAL";
        Consts.dontincludefile = "Por favor, no incluya la ruta y la extensión del archivo, solo un nombre de archivo. Tampoco incluya este carácter _";
        Consts.recentdrawing = "Dibujos recientes";
        Consts.pickfile = "Seleccionar archivo";
        Consts.computation = "Cálculo";
        Consts.coordinateplothint = "Trazado de coordenadas, que puede generar un plan topográfico automáticamente...";
        Consts.travacc = "Precisión transversal";
        Consts.bowditchadj = "Se necesita un ajuste Bowditch para cerrar la poligonal";
        Consts.textfile = "Archivo de texto (.txt)";
        Consts.excelfile = "Archivo de Excel (.xls)";
        Consts.csvfile = "Archivo CSV (.csv)";
        // recentdrawing and computation receive the same texts they were given a few statements
        // earlier, so these two assignments leave the content unchanged.
        Consts.recentdrawing = "Dibujos recientes";
        Consts.computation = "Cálculo";
        Consts.cordhint = "Coordinate Plot, that can generates survey plan automatically....";
        Consts.add = "AGREGAR";
        Consts.list = "LISTA";
        Consts.control1 = "Control";
        Consts.stn = "Detalle de punto";
        Consts.sign_out = "Desconectar";
        Consts.Resetpassword = "Restablecer la contraseña";
        Consts.terms = "Términos";
        Consts.layout = "Diseño";

        Consts.INDBRG = "Llevando";
        Consts.OFFSET = "Compensar";
        Consts.NO = "NO";
        Consts.removecar = "Por favor, no incluya la ruta y la extensión del archivo, solo un nombre de archivo. Tampoco incluya estos caracteres _, /,";
        Consts.VIEW = "Vista";
        Consts.autocorrect = "Corregir automáticamente";
        Consts.titleinfo1 = "Determinar cómo se puede calcular el número de parcelas";
        Consts.dimen = "DIMENSIÓN";
        Consts.areaperplot = "AREA POR PARCELA";
        Consts.metre1 = "metro";
        Consts.name2 = "nombre";
        Consts.selectlanguage = "Seleccione el idioma";
        Consts.changemade = "Se hace un cambio. Quieres";
        Consts.plotting = "Graficado";
        Consts.per = "por";
        Consts.zoom = "zoom";
        Consts.constant = "constante";
        Consts.titlesubdetails = "DETALLES DE SUSCRIPCIÓN";
        Consts.titlesubscribeby = "SUSCRITO POR";
        Consts.subactive = "Activa";
        Consts.subexpired = "Caducada";
        Consts.titlestatus = "ESTADO";
        Consts.titleplantype = "TIPO DE PLANO";
        Consts.watch = "Observe cómo trazar una poligonal con sus coordenadas";
        Consts.whatsapp_not_found = "Whatsapp no \u200b\u200bencontrado";
        Consts.subinitalert = "Hola usuario, bienvenido. Queremos informarle que Coordinate Plot (compat) funciona con suscripción. Haga clic en SUBSCRIBE para suscribirse";
        Consts.saved = "salvado";
        Consts.save = "Ahorrar";
        Consts.not_saved = "No guardado";
        Consts.premium = "De primera calidad";
        Consts.subscribe = "Suscribir";
        // The limit of five lines exists here only as words in the message; nothing in this method
        // reads or enforces it, so changing a limit in code would leave this text and
        // plottingmorethan5line as they are.
        Consts.unable_to_access_this_feature = "No tiene una suscripción activa para trazar más de 5 líneas poligonales y acceder a todas las funciones premium";
        Consts.sign_in = "Iniciar sesión.";
        Consts.contact_us = "Contáctenos";
        Consts.your_subscription_has_expired = "Su suscripción ha expirado.";
        Consts.account_not_found = "Cuenta no encontrada";
        Consts.account_deactivated = "Cuenta desactivada.";
        Consts.unsuccessful_authentication = "Autenticación fallida. Actualice su red";
        Consts.loginfraud = "Fraude de inicio de sesión detectado. Alguien acaba de iniciar sesión con la cuenta. Inicie sesión para recuperar su cuenta";
        Consts.network_is_off = "La red está desactivada. Conecta tu red de datos móviles";
        Consts.ok = "De acuerdo";
        Consts.active = "Activa";
        Consts.lifetime = "Toda la vida";
        Consts.daily = "Diariamente";
        Consts.weekly = "Semanalmente";
        Consts.monthly = "Mensual";
        Consts.yearly = "Anual";
        Consts.weeklyinterval = "intervalo de una semana";
        Consts.monthlyinterval = "intervalo de un mes";
        Consts.yearlyinterval = "intervalo de un año";
        Consts.subscribing = "suscribiendo...";
        Consts.successful = "exitosa";
        Consts.proceed = "Proceder";
        Consts.processing = "Procesando...";
        Consts.later = "Luego";
        Consts.alert = "Alerta";
        Consts.warning = "Advertencia";
        Consts.activate = "Activar";
        Consts.Switch = "Cambiar";
        Consts.no_plan = "ningún plan";
        Consts.not_available = "no disponible";
        Consts.not_successful = "No exitosa";
        Consts.not_subscribed = "no suscrito";
        Consts.refreshed = "refrescada";
        Consts.some_one_login = "Alguien acaba de iniciar sesión con su correo electrónico y contraseña\nNecesita iniciar sesión para recuperar su cuenta";
        Consts.no_account = "No tienes cuenta. Haz clic en Aceptar para activar";
        Consts.failed = "¡Ha fallado!";
        Consts.not_found = "¡¡extraviado!!";
        Consts.cant_subscribe_to_yourself = "no puedes suscribirte a ti mismo";
        Consts.sent_password_reset = "Le hemos enviado instrucciones a su correo electrónico para restablecer su contraseña";
        Consts.notvalidgmail = "no es una dirección de Gmail válida";
        // As with the five-line limit, the six-character rule is only message text; no password is
        // checked in this method.
        Consts.passwordmorethan6digits = "la contraseña debe tener más de 6 caracteres";
        Consts.sign_in_failed = "¡Error al iniciar sesión! Verifique los detalles y vuelva a intentarlo más tarde";
        Consts.querrying = "preguntando...";
        Consts.invalidemail = "email inválido";
        Consts.creating = "creando...";
        Consts.empty = "campo vacío";
        Consts.New = "Nueva";

        // The field names and texts do not line up one to one: thirdorder and thirdorder1 both
        // name third order class 1, fourthorder and thirdorder2 both name third order class 2, and
        // fifthorder holds the fourth-order wording.
        Consts.firstorder = "1er Orden";
        Consts.secondorder1 = "clase 1 de segundo orden";
        Consts.secondorder2 = "clase 2 de segundo orden";
        // The space after the dot is legal Java, so this statement assigns Consts.thirdorder like
        // the lines around it.
        Consts. thirdorder = "clase 1 de tercer orden";
        Consts.fourthorder = "3er orden clase 2";
        Consts.fifthorder = "cuarto orden";
        // These texts match the p1 entries in meaning but write the distances as digits, 1, 3, 5
        // and 10, where p1 spells them out, so they are different strings; any_accuracy alone
        // equals p1[0] exactly.
        Consts.any_accuracy = "Mostrar datos con cualquier precisión";
        Consts.accuracy_below1 = "Mostrar datos con una precisión inferior a 1 metro dentro de la esfera de posición";
        Consts.accuracy1 = "Mostrar datos solo con una precisión de 1 metro o menos dentro de la esfera de posición";
        Consts.accuracy3 = "Mostrar datos solo con una precisión de 3 metros o menos dentro de la esfera de posición";
        Consts.accuracy5 = "Mostrar datos solo con una precisión de 5 metros o menos, dentro de la esfera de posición";
        Consts.accuracy10 = "Mostrar datos solo con una precisión de 10 metros o menos dentro de la esfera de posición";
        // checkerror and doncheckerror hold exactly the texts of p2[0] and p2[1].
        Consts.checkerror = "Verifique el error antes del cálculo, necesita menos conocimientos de cálculo";
        Consts.doncheckerror = "No verifique el error antes del cálculo, necesita menos conocimiento de cálculo";
        // The undospeedx texts write the speed as x1 to x50, while p3 spells the same speeds as
        // words, so the two sets are different strings; undoON and undoOFF, by contrast, equal
        // p4[0] and p4[1] exactly.
        Consts.undospeedx1 = "Establecer deshacer o rehacer para moverse a la velocidad de x1";
        Consts.undospeedx2 = "Establecer deshacer o rehacer para moverse a la velocidad de x2";
        Consts.undospeedx5 = "Establecer deshacer o rehacer para moverse a la velocidad de x5";
        Consts.undospeedx10 = "Establecer deshacer o rehacer para moverse a la velocidad de x10";
        Consts.undospeedx15 = "Establecer deshacer o rehacer para moverse a la velocidad de x15";
        Consts.undospeedx20 = "Establecer deshacer o rehacer para moverse a la velocidad de x20";
        Consts.undospeedx50 = "Establecer deshacer o rehacer para moverse a la velocidad de x50";
        Consts.undoON = "Establecer deshacer o rehacer para que esté activado";
        Consts.undoOFF = "Establecer deshacer o rehacer en APAGADO";
        Consts.inputinfo = "De forma predeterminada, la aplicación se escala automáticamente para una mejor experiencia de visualización y para evitar bloqueos debido a diferencias de coordenadas muy grandes. También ayuda a evitar la congestión de las líneas de la cuadrícula cada vez que hay un cambio en las coordenadas. Por lo tanto, se genera una nueva escala.\n\n" +
                "Para mantener su escala actual, haga clic en el ícono rojo a continuación.";
        Consts.enableundofeature = "Habilite la función de deshacer en la configuración";
        Consts.autoscalingOFF = "La escala automática está desactivada";
        Consts.autoscalingON = "El escalado automático está activado";
        Consts.setcoordinates = "A punto de establecer las coordenadas";
        Consts.append = "Adjuntar";
        Consts.overwrite = "Sobrescribir";
        Consts.cancel = "Cancelar";
        Consts.replace = "Reemplazar";
        Consts.noboundarycheck = "Sin verificación de error de proyección de límite";
        Consts.adjusted = "Al menos se ajusta un travesaño.\n¿Desea reemplazar las coordenadas existentes?";
        Consts.traverseone = "Atravesar uno";
        Consts.traverse = "Atravesar";
        Consts.selecttraverse = "¿Seleccionar tipo de poligonal?";
        Consts.closeloop = "poligonal de bucle cerrado";
        Consts.opentraverse = "travesía abierta";
        Consts.noplot = "NO DE TRAVESIA/PARCELA:";
        Consts.datum = "DATO";
        Consts.noline = "NÚMERO DE LÍNEA";
        Consts.plotsize = "TAMAÑO DE LA PARCELA:";
        Consts.traversetype = "TIPO DE TRANSVERSAL:";

        // The text states its own formula, number of plots equals land area divided by 465; for
        // example 4650 square metres divided by 465 gives 10 plots. The 465 is only part of the
        // wording, and the literal pieces joined with + form a single compile-time constant.
        Consts.plotdescription = "El tamaño de un TERRENO o LOTE es un área cartografiada en una parcela de tierra para determinar una parcela/lote de terreno en una geografía o ubicación determinada.\n" +
                "La mayoría de las regiones del mundo definen el tamaño de su parcela/lote porque no existe un TERRENO o LOTE de tamaño estándar. Un terreno o lote puede ser de un cuarto de acre, de un acre o de 100 acres. A veces depende del tamaño de la región: cuanto más grande es la región, mayor es el tamaño de la parcela/lote. Por ejemplo, si el tamaño de una parcela de una zona es de 465 metros cuadrados. \n" +
                "Así; Nº de parcelas = Superficie del terreno/465\n" +
                "\n" +
                "ALCANCE O GEOGRAFÍA O UBICACIÓN representa la ubicación que utiliza el cálculo de parcelas.\n" +
                "\n" +
                "NOTA:\n" +
                "1. El cálculo se basa en un trazado rectangular/cuadrado.\n" +
                "2. En algunos países, al terreno se le llama comúnmente Lote.\n" +
                "3. Si su región no utiliza un trazado rectangular o cuadrado, cierre esta página.";

        Consts.createrd = "CREAR CAMINO";
        Consts.refresh = "Actualizar";
        // The leading space lets it follow a number directly, so 12 joined with point reads 12
        // puntos.
        Consts.point = " puntos";
        Consts.locationturnoff = "El servicio de ubicación está desactivado, active la ubicación de su dispositivo";
        Consts.pause = "Pausa";
        Consts.play = "Tocar";
        Consts.errorlog = "Registro de errores";
        Consts.loaded = "loaded";
        Consts.selected = "Seleccionada";
        Consts.initialising = "Iniciando...";
        Consts.accuracystr = "Precisión";
        Consts.none = "Ninguna";
        Consts.yes = "Sí";
        Consts.no = "No";
        Consts.accsettonone = "No se puede realizar esta acción, la precisión está establecida en ninguno";
        Consts.resumeGnss = "Se reanuda la receptora GNSS";
        Consts.waitingforgnss = "Esperando GNSS";
        Consts.pauseGnss = "Esperando GNSS";
        Consts.notinitialised = "no inicializado";
        Consts.notgenerated = "aún por generar.";
        Consts.coordinateaddedreq = "Se ha añadido una coordenada\ndo you want to continue adding coordinate?";
        Consts.filenotfoundsavefile = "Archivo no encontrado, guarde el archivo y vuelva a intentarlo.";
        Consts.unabletocarryoutaction = "No se puede llevar a cabo esta acción";
        Consts.loading_error = "error de proceso";
        Consts.login_fraud = "Fraude de inicio de sesión";
        Consts.invalidname = "Nombre inválido";
        Consts.above = "arriba";
        Consts.thirdorder1 = "Clase 1 de tercer orden";
        Consts.thirdorder2 =  "Tercer orden clase 2";
        Consts.account_deactivate = "desactivado";
        Consts.turnON = "Encender";
        Consts.turnOFF = "Apagar";

        // Column headings for the traverse table in capitals; DN, DE, CORR(DE) and CORR(DN) stay
        // as abbreviations, and STN_FROM and TO_STN reuse the same words as frmpt and tp.
        Consts.STN_FROM = "DESDE EL PUNTO";
        Consts.TO_STN = "APUNTAR";
        Consts.BEARING = "LLEVANDO";
        Consts.DISTANCE = "DISTANCIA";
        Consts.NORTHINGS = "NORTE";
        Consts.EASTINGS = "ESTE";
        Consts.DN = "DN";
        Consts.DE = "DE";
        Consts.CORRDE = "CORR(DE)";
        Consts.CORRDN = "CORR(DN)";
        Consts.TRAVERSEACC = "EXACTITUD DE TRANSVERSAL";
        Consts.total = "TOTAL";
        // Units come in pairs, a label ending with a colon and a short unit text: metre with
        // metrel (m²), acre with acrel, and hectare with hestr.
        Consts.metre = "Metro:";
        Consts.metrel = "m²";
        Consts.acre = "Acre:";
        Consts.acrel = "acre";
        Consts.accurate = "PRECISA";
        Consts.area = "ÁREA";
        Consts.hectare = "Hectárea:";
        Consts.hestr = "he";
        Consts.plot = "GRÁFICO";
        Consts.plotsizestr = "TAMAÑO DE LA PARCELA";
        Consts.misclosurereq = "Al menos una travesía está teniendo un mal cierre.\nA Trazado de coordenadas le gustaría emplear el ajuste Bowditch en la(s) poligonal(es).";
        Consts.applyall = "Aplicar a todo";
        Consts.showfulladj = "Mostrar ajuste";
        Consts.skip = "Saltar";
        Consts.adjustedstr = "EQUILIBRADA";
        Consts.unadjustedstr = "NO AJUSTADO";

        // Each suffix begins with a space so it can be appended straight after other text; they
        // run from below fourth order up to first order, and only the lowest one adds the advice
        // to resurvey.
        Consts.lessfourthorderoutput = " (Trabajo de menos del cuarto orden). La poligonal necesita un nuevo levantamiento";
        Consts.fourthorderoutput = " (Trabajo de la Cuarta Orden)";
        Consts.thirdorder2output = " (Trabajo de Tercera Orden II)";
        Consts.thirdorder1output = " (Trabajo de Tercera Orden I)";
        Consts.secondorder2output = " (Trabajo de segundo orden II)";
        Consts.secondorder1output = " (Trabajo de segundo orden I)";
        Consts.firstorderoutput = " (Trabajo de primer orden)";
        Consts.adjust = "ajustar";
        Consts.clicktocheck = "Haga clic para verificar en la línea";
        Consts.no_traverse_to_adjust = "Sin travesaño para ajustar";
        Consts.stopped = "detenida";
        Consts.resurvey = "Si desea trabajar con mayor precisión, cancele y realice una nueva encuesta.";
        // Spaces on both sides let it sit between two values, so 3 joined with to and then 5 reads
        // 3 a 5.
        Consts.to = " a ";
        Consts.deactivate = "Desactivar";

        // Ends with 1: and no number, so a ratio appended directly completes the last line, for
        // example 3000 gives PRECISIÓN DE TRANSVERSAL: 1:3000; the minimum 1:2500 is fixed text.
        Consts.resurvey1 = "Esta travesía no se cerró. Se deben tener en cuenta los siguientes detalles.\n\n" +
                "AJUSTE: Ajuste Bowditch\n" +
                "EXACTITUD MÍNIMA: 1:2500\n" +
                "PRECISIÓN DE TRANSVERSAL: 1:";

        Consts.resurvey2 = "ORDEN DE TRABAJO: Ninguno\n" +
                "DETALLES: Esta poligonal no se encuentra dentro de ningún orden de trabajo, ya que está por debajo del error de cierre o la precisión mínimos aceptables, por lo que es necesario volver a medir la poligonal. Si cree lo contrario, puede cancelarla o ajustarla de todos modos.";

        // resurvey3 ends with a space after its label, resurvey4 ends with a space and resurvey5
        // begins with one, so values placed after resurvey3 and between resurvey4 and resurvey5
        // stay separated from the words.
        Consts.resurvey3 = "ORDEN DE TRABAJO: ";
        Consts.resurvey4 = "DETALLES: Esta poligonal se ajustará con un ";
        Consts.resurvey5 = " ya que el cierre erróneo aceptable o la precisión se encuentran dentro de esta orden.";

        // Each input error message ends with one or two line breaks, so several messages joined
        // one after another each start on a new line, with a blank line after those ending in two
        // breaks.
        Consts.errorspace = "El espacio no debe estar por encima de la línea de coordenadas o rumbo y distancia\n";
        Consts.errorpointmissing = "Falta el detalle del punto.\n\n";
        Consts.errorendmissing = "Faltan las coordenadas Este y Norte o el rumbo y la distancia.\n\n";
        Consts.errorebmissing = "Faltan las coordenadas este o el rumbo.\n\n";
        Consts.errornbmissing = "Falta el norte o la distancia.\n\n";
        Consts.errorsuccessivepoint = "Dos nombres de puntos sucesivos no deben ser iguales.\n";
        Consts.errorsuccessivedata = "Dos datos sucesivos no deben ser iguales.\n";
        Consts.errortraversemorethanoneline = "El nombre de la poligonal no debe ocupar más de una línea.\n";
        Consts.errortraverseabove = "Coordinate Plot acepta escribir su poligonal o el nombre de la parcela sobre las coordenadas o los rumbos y las distancias.\n\nFormato de muestra\n";
        Consts.controlbtw = "El control no debe verse entre las líneas de coordenadas. Debe escribirse encima o debajo de las coordenadas de la estación o los rumbos/distancias de una poligonal.\n";
        Consts.erroreastnonnumerical = "Coordenada no numérica encontrada en el este. La coordenada debe ser numérica.\n";
        Consts.errornorthnonnumerical = "Coordenada no numérica encontrada en el norte. La coordenada debe ser numérica.\n";
        Consts.erroroutofbound = "Las coordenadas especificadas están fuera de los límites.\n";
        // The out-of-bounds text comes in pieces: erroroutofbound1 to erroroutofbound4 carry the
        // words, the unit m and a final line break, and values go between them, so 100 and 900
        // would give se define para Norte desde 100m to 900m followed by a line break.
        Consts.erroroutofbound1 = " se define para Norte desde ";
        Consts.erroroutofbound2 = "m to ";
        Consts.erroroutofbound3 = "m";
        Consts.erroroutofbound4 = "\n";
        // The examples inside these bearing messages, N24.688E and S24 34 54W, show a reduced
        // bearing written as a decimal degree or as degrees, minutes and seconds separated by
        // spaces, starting with N or S and ending with E or W.
        Consts.errornotreducedbrg = "Formato de rodamiento incorrecto. Rodamiento reducido termina con E o W\n Por ejemplo, N24.688E O S24 34 54W\n";
        Consts.errorimproperbrgformat = "Formato de demora incorrecto. La demora reducida comienza con N o S\nPor ejemplo, N24.688E O S24 34 54W\n";
        Consts.errorbrgnotorganised = "El rodamiento no está colocado correctamente\n";
        Consts.errordegmorethan90 = "Formato de marcación cuadrantal incorrecto. El grado no debe ser superior a 90°\n";
        Consts.errorminmissing = "Formato de marcación incorrecto. Faltan minutos\n";
        Consts.errorsecmissing = "Formato de rodamiento inadecuado. Falta el segundo\n";
        Consts.errordegmissing = "Formato de rodamiento inadecuado. Falta el grado\n";
        Consts.errordegnotnumerical = "Formato de rodamiento incorrecto. El grado debe ser numérico\n";
        Consts.errordegnotpositivenum = "Formato de rumbo incorrecto. El grado debe ser un número positivo\n";
        Consts.errordegmorethan360 = "Formato de orientación incorrecto. Coordinate Plot no puede aceptar ningún grado de círculo completo que no esté dentro de [0°-360°].\n";
        Consts.errorminnonnumerical = "Formato de rumbo incorrecto. Los minutos deben ser numéricos\n";
        Consts.errorminnotpositive = "Formato de marcación incorrecto. El minuto debe ser un número positivo\n";
        Consts.errorminmorethan59 = "Formato de rumbo incorrecto El minuto no debe exceder 59.\n";
        Consts.errorbrgnonnumerical = "Formato de marcación incorrecto. La marcación debe ser numérica\n";
        Consts.errorsecnonnumerical = "Formato de rodamiento incorrecto. El segundo debe ser numérico\n";
        Consts.errorsecmorethan59 = "Formato de rodamiento incorrecto. El segundo no debe exceder 59.\n";
        // Reads Consts.deg, which get does not set, so the sign comes from whatever deg holds at
        // call time; if it is null, Java concatenation writes null into the example after 23.686.
        Consts.errorbrgshowsign = "Formato de rumbo incorrecto. El rumbo debe mostrar el signo de grado. Por ejemplo, 23.686" + Consts.deg + "\n";
        Consts.errorbrgnotnumerical = "Formato de demora incorrecto. La demora debe ser numérica.\n";
        Consts.errorbrgmorethan90 = "Formato de orientación cuadrantal incorrecto. La orientación no debe ser superior a 90°\n";
        Consts.errorbrgmorethan360 = "Formato de orientación de círculo completo incorrecto. La orientación no debe ser superior a 360°\n";
        Consts.errordistnotnumerical = "Carácter no numérico encontrado a distancia. La distancia debe ser numérica\n";
        Consts.actionboundary = "La acción se realizará en el límite";
        Consts.actionroad = "La acción se realizará en la carretera";
        Consts.actionborder = "La acción se realizará en la frontera";
        Consts.actionroadlinenotcreated = "no se ha creado la línea de carretera o el texto";
        Consts.externalstoragepermision = "Se requiere permiso de almacenamiento externo para guardar y leer archivos.";
        Consts.settingspermission = "Ve a la configuración y habilita los permisos";
        // The line break splits the import success note and the save question onto two lines.
        Consts.saveimportreq = "Importado con éxito\n" +
                "¿Desea guardar este dibujo?";
        Consts.getstarted= "EMPEZAR";
        Consts.notclosedloop = "La poligonal está cerrada. No necesita ajuste o no es una poligonal de bucle cerrado";
        Consts.VEW1 = "Modo de vista establecido";
        Consts.EDI1 = "Modo de edición establecido";
        Consts.forroaddesign = "Esta característica es para el diseño de carreteras.";
        Consts.maxselreached = "Selección máxima alcanzada";
        Consts.checkboundaryproj = "comprueba la proyección de límites";
        Consts.minselreached = "Selección mínima alcanzada";
        Consts.lineforborder = "el tipo de línea se implementa en el borde o el eje de origen.";
        Consts.setbrokenline = "La línea discontinua está configurada";
        Consts.removebrokenline = "Se eliminó la línea rota";
        Consts.rotationnotforborder = "Actualmente, la rotación no está implementada en el borde ni en el eje de origen";
        Consts.pointatcentre = "el punto está en el centro. Haga clic en PT1 o PT2";
        // papersize is assigned a second time, now ending with a colon, so TAMAÑO DE PAPEL:
        // replaces the text without a colon set earlier in get.
        Consts.papersize = "TAMAÑO DE PAPEL:";
        Consts.plottingmorethan5line = "trazar más de 5 líneas es una característica premium";
        Consts.ON = "EN";
        Consts.by = "Por";
        Consts.OFF = "APAGADA";
        Consts.saveas = "Guardar como";
        Consts.quit ="Abandonar";
        // changemade receives the same text it was given earlier in get, so this last assignment
        // leaves its content unchanged and the method ends without returning anything.
        Consts.changemade = "Se hace un cambio. Quieres";
    }
}
