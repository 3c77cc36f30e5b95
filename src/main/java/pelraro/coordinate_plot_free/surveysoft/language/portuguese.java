/*
 * Fills shared static text fields and arrays, reached through the static import of Consts, with
 * Portuguese wording, so other code can read one set of names for its messages and labels. The
 * single method get does all the work as a straight run of assignments, with no branches and no
 * return value. Its effect lasts until something else writes to those fields. Some fields are
 * assigned more than once, and a few values are built from fields set earlier in the same call, so
 * the order of the statements decides the final text.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import static pelraro.coordinate_plot_free.surveysoft.util.Consts.*;

/**
 * Declares no fields of its own. It only carries get, so it needs no instance and has nothing to
 * keep in step with other objects.
 */
public class portuguese {

    /**
     * Call this before anything reads the fields it sets. The arrays p1, p2, p3, p4, gps_accuracy,
     * undo_redo, undo_speed and error_handling must already be allocated with enough slots; if
     * not, an indexed write throws NullPointerException or ArrayIndexOutOfBoundsException partway
     * through, and only the fields before that point hold Portuguese text. Fields it does not
     * assign keep their earlier values. Apart from deg, each value is a literal or is built from a
     * field set earlier in this call, so a second call with deg unchanged gives the same result.
     */
    public static void get(){


        loading = "Carregando";
        // The \n escapes put hard line breaks inside one string, so the choice between ASSISTIR
        // and ASSINAR starts on separate lines wherever the string is shown as multi-line text.
        alarmmsg = "Caro usuário, você está no modo gratuito. Para continuar com o recurso freemium e desbloquear ferramentas de plotagem premium de oitenta por cento, clique em ASSISTIR para assistir a um anúncio em vídeo de no mínimo dez a vinte segundos.\nOU \nClique em ASSINAR para acessar todos os recursos.";
        alarmduration = "Parabéns!! Agora você pode ter acesso a noventa por cento de ferramentas de plotagem e cem recursos gratuitos.\nDuração: Dez minutos";
        alarmmsg1 = "Caro usuário, você sabe que agora pode desbloquear incríveis ferramentas de plotagem premium de noventa por cento. Clique em ASSISTIR para assistir a um anúncio em vídeo de no mínimo dez a vinte segundos.\n";
        watchad = "Assista ao Anúncio";
        // The limits of five hundred and one thousand appear here only as words inside a literal.
        // Editing them changes the message but not any scale check.
        scalereq = "Escala inferior a quinhentos ou superior a mil é exclusivamente para usuários premium. Por favor, assine.";
        removeparcellationmode = "modo de parcelamento removido.";
        // roughcal and roughcal1 hold the same text in two separate fields. Rewording one leaves
        // the other unchanged.
        roughcal ="Conjunto de parcelamento de cálculo aproximado. Você pode ajustar a direção do divisor usando a tecla de rotação ou a tecla shift. Em seguida, clique novamente no ícone de parcelamento.\nPara remover todo o modo de parcelamento, clique na tecla Escape.";
        roughcal1 = "Conjunto de parcelamento de cálculo aproximado. Você pode ajustar a direção do divisor usando a tecla de rotação ou a tecla shift. Em seguida, clique novamente no ícone de parcelamento.\nPara remover todo o modo de parcelamento, clique na tecla Escape.";
        copystr = "Configuração do modo de cópia. Clique em qualquer ícone pop-up para definir a cópia ou cortar, etc., em seguida, toque em qualquer ponto da tela.";
        activatelinetouch = "Modo Linha Fixa ativado.";
        deactivatelinetouch = "Modo Linha Fixa desativado.";
        // getstartedvideo is assigned again further down in this method. Only that later value
        // remains after get returns, so an edit made here is overwritten before anyone can read
        // it.
        getstartedvideo = "O Coordinate Plot é um aplicativo móvel que ajuda a gerar automaticamente um plano de pesquisa profissional rápido.Você pode usá-lo para traçar travessias, múltiplas travessias e projetos de layout em um pedaço de planta que mostre tamanho, área, perímetro e formato precisos do terreno.\n\nPara começar, observe como gerar um plano de pesquisa rápida.";
        // Each short word here is its own field, so changing the wording affects only the readers
        // of that field. The count words one, three and six are separate from fone, ftwo and
        // fthree further down.
        day = "Dia";
        interval = "Intervalo";
        months = "meses";
        month = "mês";
        one = "um";
        three = "três";
        six = "seis";
        payonce = "Pague uma vez pela vida";
        comingsoon = "Em breve";
        showallbearings = "Mostrar todos os rolamentos";
        showalldistances = "Mostrar todas as distâncias";
        show = "Mostrar";
        linenomeet = "Linhas não se juntaram";
        reviewcurve = "revisar ou editar pontos de curva";
        // freetrial spells out the trial length in words. Changing it does not change how long any
        // trial lasts.
        freetrial = "TRÊS DIAS DE TESTE GRATUITO";
        startmoveorigin = "Use as teclas de navegação para mover as plantas pelo espaço. Para retornar ao modo normal, toque neste botão novamente.";
        second = "Segunda";
        increment = "incremento";
        staticacc = "Dados estáticos (precisos)";
        dynamicacc = "Dados dinâmicos (menos precisos)";
        borderreq = "Este modelo de borda vem com uma certificação oficial padrão. Você pode editar seu conteúdo mais tarde.\nPara manter seu plano anterior e os detalhes da certificação, clique em Manter. Para usar esta certificação de exibição de borda, clique em Padrão. ";
        bordermaintain = "Manter";
        borderdefault = "Padrão";


        // This group of toolbar-style labels includes grid, bearing and distance, and each of
        // those three is assigned again later in get. For bearing the later text is different
        // ("direção" replaces "Consequência"), and that later text is what remains.
        scan = "Varredura";
        clear = "Clara";
        certinfo = "Certificação";
        plan = "Plano";
        curve = "Curva";
        bearing = "Consequência";
        distance = "Distância";
        cadastral = "Cadastral";
        copy = "Cópia de";
        red = "Vermelho";
        grid = "Grade";
        information = "Informação";
        // fone, ftwo and fthree hold plain number words, separate from one and three above even
        // where the text is the same.
        fone = "um";
        ftwo = "dois";
        fthree = "três";
        // The messages from here on are single literals with no concatenation, so their order
        // among themselves does not matter.
        tolunchstate = "retornou ao estado de almoço do aplicativo";
        travshadebug = "O sombreamento transversal está passando por uma correção de bug. Ele estará disponível na próxima versão.";
        googleauth = "Falha na autenticação do Google Play. Você precisa desinstalar este aplicativo e instalá-lo novamente na Play Store.";
        rateapp = "Se você gosta do Coordinate Plot, reserve um momento para avaliá-lo na Play Store.";
        invalidpurchase = "Compra inválida";
        pending  = "Pendente";
        refunded =  "Devolveu";
        subnotsupported = "Desculpe, assinatura não suportada. Atualize a Play Store";
        seldetailine = "Selecione uma linha de detalhe, não uma linha transversal";
        selmeetingline = "Selecione uma linha de reunião";
        // meter must be assigned before the gps_accuracy block below, because those slots
        // concatenate its current value. Moving this line after them would build the labels from
        // whatever meter held before get was called.
        meter = "metro";


        // p1 has six slots, 0 to 5, and its wording matches gps_accuracy slot for slot. For
        // example, p1[3] describes the three-metre filter and gps_accuracy[3] becomes "3 metro".
        // If a slot is added or reordered here, the matching slot in gps_accuracy needs the same
        // change to keep the meanings aligned.
        p1[0] = "Exibir dados com qualquer precisão";
        p1[1] = "Exibir dados com precisão abaixo de um metro dentro da esfera de posição";
        p1[2] = "Exibir dados apenas com precisão de um metro e abaixo dentro da esfera de posição";
        p1[3] = "Exibir dados apenas com uma precisão de três metros e abaixo dentro da esfera de posição";
        p1[4] = "Exibir dados apenas com uma precisão de cinco metros e abaixo, dentro da esfera de posição";
        p1[5] = "Exibir dados apenas com uma precisão de dez metros e abaixo, dentro da esfera de posição";

        // p2 follows the order of error_handling: slot 0 is the checking-on description, matching
        // "SOBRE", and slot 1 is the checking-off description, matching "DESLIGADA".
        p2[0] = "Verifique o erro antes da computação, precisa de menos conhecimento de computação";
        p2[1] = "Não verifique o erro antes da computação, precisa de menos conhecimento de computação";

        // p3 has seven slots in the same order as undo_speed below. The speed named in words in
        // p3[i] is the number stored as digits in undo_speed[i]; for example, p3[4] says quinze
        // and undo_speed[4] is "15".
        p3[0] = "Definir desfazer ou refazer para mover na velocidade de um";
        p3[1] = "Definir desfazer ou refazer para mover na velocidade de dois";
        p3[2] = "Definir desfazer ou refazer para mover na velocidade de cinco";
        p3[3] = "Definir desfazer ou refazer para mover na velocidade de dez";
        p3[4] = "Definir desfazer ou refazer para mover na velocidade de quinze";
        p3[5] = "Definir desfazer ou refazer para mover na velocidade de vinte";
        p3[6] = "Definir desfazer ou refazer para mover na velocidade de cinquenta";

        // p4 follows the order of undo_redo: slot 0 describes switching undo on ("SOBRE") and slot
        // 1 switching it off ("DESLIGADA").
        p4[0] = "Definir desfazer ou refazer para ativar";
        p4[1] = "Definir desfazer ou refazer como desativado";



        // Each label is built once, when its line runs, by string concatenation with meter. With
        // meter set to "metro" above, gps_accuracy[1] becomes "0,99 metro", and a later change to
        // meter does not update it. The decimal comma and the unit suffix make these display text:
        // unlike undo_speed, none of them would be accepted by Integer.parseInt or
        // Double.parseDouble. Slot 0 has no unit and reads "Nenhum".
        gps_accuracy[0] = "Nenhum";
        gps_accuracy[1] = "0,99 " + meter;
        gps_accuracy[2] = "1 " + meter;
        gps_accuracy[3] = "3 " + meter;
        gps_accuracy[4] = "5 " + meter;
        gps_accuracy[5] = "10 " + meter;



        // undo_redo and error_handling use the same two literals in the same order, on first and
        // off second. ON and OFF near the end of get use the same text too.
        undo_redo[0] = "SOBRE";
        undo_redo[1] = "DESLIGADA";

        // There are seven slots, in the same order as p3, holding plain digit strings so that
        // Integer.parseInt accepts each of them. For example, "15" parses to 15.
        undo_speed[0] = "1";
        undo_speed[1] = "2";
        undo_speed[2] = "5";
        undo_speed[3] = "10";
        undo_speed[4] = "15";
        undo_speed[5] = "20";
        undo_speed[6] = "50";


        error_handling[0] = "SOBRE";
        error_handling[1] = "DESLIGADA";

        // calculate and the fields that follow are independent literals, so any one of them can be
        // reworded without affecting the others.
        calculate  = "Calcular";
        retrieveunsaveddata = "A última travessia foi removida inesperadamente. Deseja recuperá-la.";
        viainternet = "rede";
        viaotherapp = "Outras aplicações";
        redcopy = "cópia vermelha";
        compact = "compactar";
        // This second assignment to getstartedvideo replaces the text set earlier in this method,
        // so this is the version that remains in effect. It also adds the paragraph about the
        // three-day trial.
        getstartedvideo = "O Coordinate Plot é um aplicativo móvel que ajuda você a gerar automaticamente um plano de levantamento profissional rápido. Você pode usá-lo para traçar travessias, travessias múltiplas e projetos de layout em um pedaço de planta que mostre tamanho, área, perímetro e formato precisos do terreno.\n\nO aplicativo possui recursos freemium e premium. Para acessar o recurso premium, você receberá 3 dias de avaliação gratuita antes da assinatura.\n\nPara começar, observe como gerar um plano de pesquisa rápida.";
        titleorderid = "ID DO PEDIDO";
        // adjustbrgdiststn and adjustbrgdiststn1 are two separate instructions for adjusting
        // labels; each uses \n or \n\n to break itself into paragraphs.
        adjustbrgdiststn = "Você executará ação de posicionamento e tamanho de texto em rótulos de limite.\nRemova esta caixa de diálogo e clique nos ícones de grau, minuto ou distância, substituindo as teclas de rotação para executar o posicionamento da etiqueta e a alteração do tamanho do texto.";
        adjustbrgdiststn1 = "Para ajustar o posicionamento da etiqueta deste recurso, use as teclas de DIREÇÃO.\n\nPara alterar o tamanho do texto de orientação e distância, use os ícones de ESPESSURA.";
        // playstorenotsupported has the same text as subnotsupported above, but the two are
        // separate fields with no link between them.
        playstorenotsupported = "Desculpe, assinatura não suportada. Atualize a Play Store";
        plottingatcentre = "Plotagem no centro da fronteira, ativado!!";
        plottingnotatcentre = "Plotagem no centro da fronteira, desativada!!";
        added = "Adicionada";
        donremovelasttrav = "A última travessia não pode ser removida";
        nocordacc = "Sua conta de plotagem de coordenadas não foi encontrada neste dispositivo. Você pode fazer login ou se inscrever ou continuar usando a conta do Google.";
        opencordacc = "Falha na autenticação!!. Você precisa abrir uma conta com plotagem de coordenadas para usar este recurso";
        firstaccchecked = "Primeira conta: marcada";
        secondaccchecked = "Segunda conta: marcada";
        reload = "Recarregar";
        // error2line ends with \n, so text appended after it starts on a new line. min2line
        // carries a similar message with no trailing break.
        error2line = "Pelo menos duas linhas de dados são necessárias.\n";
        min2line = "Pelo menos um mínimo de duas linhas é necessário";
        shifttrav = "Você não tem permissão para excluir uma poligonal referenciada. Desloque o eixo de origem para a próxima poligonal";

        // These prompts for selecting, joining and trimming are plain sentences. starttrimhelp
        // starts with a lower-case letter, so its capitalisation is exactly as stored.
        selectaline ="Selecione uma linha.";
        startjoinpthelp ="Selecione um ponto transversal para unir.";
        startjoinhelp = "Selecione uma linha para entrar.";
        starttrimhelp = "toque em uma linha que se cruza com esta linha.";
        focus = "Foco";
        touch = "Tocar";
        join ="Juntar";
        trim="Aparar";
        // grid is reassigned here with the same text it got earlier, so the final value is
        // unchanged.
        grid = "Grade";
        selectgridborder = "Selecione a borda da grade para usar este recurso.";
        bartcentre = "Centro";
        coordinate = "Coordinate";
        east = "Leste";
        north = "Norte";
        // This is the later of the two assignments to bearing, so "direção" is what readers of
        // bearing see after get returns. The upper-case BEARING further down is a different field.
        bearing = "direção";
         distance = "Distância";
        // CM holds the whole word, not an abbreviation, and because Java names are case-sensitive
        // it is a separate field from any lower-case name.
        CM = "centímetro";
        selection = "Seleção";
        degree = "Grau";
        minute = "Minuto";
        namestr = "nome";
        reset = "Reiniciar";
        size = "Tamanho";

        // showallbearingsanddistance is separate from the earlier showallbearings and
        // showalldistances, and its wording uses "rumos" where showallbearings uses "rolamentos".
        showallbearingsanddistance = "Mostrar todos os rumos e distâncias";

        showalltraversename = "Mostrar todos os nomes dos pontos de passagem";

        unselect = "Desmarcar";
        and = "e";
        apply = "aplicar";
        thickness = "Grossura";
        beacon = "Baliza";
        display = "Mostrar";

        // The limit of one traverse leg appears here only inside the message text.
        travlegmiminimum = "As pernas transversais devem exceder 1";
        notimpyettrav = "Ação ainda não implementada nas linhas Traverse";
        notimpyetpolygon = "Ação ainda não implementada para seleção de polígonos";
        selectcurrency = "Escolha a moeda";
        cancelsub = "Para cancelar esta assinatura, verifique o recibo de pagamento do plano garantido pela FLUTTERWAVE em seu e-mail para cancelar.";
        subscriptionsuccessful = "a assinatura foi bem-sucedida e o comprovante de pagamento foi enviado via Flutterwave para o seu e-mail";
        subscriptionsuccessful1 = "\nPara cancelamento futuro da assinatura, revise este comprovante de pagamento em seu e-mail.";
        // receivingdrawingreq ends with a space after "por", so a value appended directly after it
        // stays a separate word; receivingdrawingreq1 is a separate sentence that follows it.
        receivingdrawingreq = "Um desenho transversal é enviado por ";
        receivingdrawingreq1 = "Deseja importar este desenho para este projeto?";
        // Each currency label packs the name, the three-letter code in brackets and the symbol
        // into one string. usa_currency, canada_currency and australia_currency all end with the
        // same "$" symbol and differ only in name and code.
        usa_currency = "Dólar americano (USD) $";
        europe_currency = "Euro (EUR) €";
        britain_currency = "Libras britânicas (GBP) £";
        nigeria_currency = "Nigerian Naira (NGN) ₦";
        india_currency = "Rúpia indiana (INR) र";
        indonesia_currency = "Rúpia indonésia (IDR) Rp";
        kenya_currency = "Xelim Queniano (KES) Ksh";
        philipines_currency = "Peso filipino (PHP) ₱";
        brazil_currency = "Real Brasileiro (BRL) R$";
        japan_currency = "Japanese Yen (JPY) ¥";
        canada_currency = "Dólar canadense (CAD) $";
        australia_currency = "Dólar Australiano (AUD) $";
        banktransfer = "Se você deseja que assinemos para você, clique no botão de contato.\n\nPara se inscrever sozinho, clique no botão Inscrever-se";
        cancelsub1 = "Cancelar assinatura";
        subscription = "inscrição";
        // undofilelistcheck ends with a space and undofilelistcheck1 begins with one, so a count
        // placed between them reads cleanly. For example, undofilelistcheck + 12 +
        // undofilelistcheck1 gives "Você tem sobre 12 plotando dados…".
        undofilelistcheck = "Você tem sobre ";
        undofilelistcheck1 = " plotando dados da lista de desfazer. Pode estar ocupando espaço no armazenamento do seu telefone\nDo you want to clear?";

        actionroadlinecreated = "estrada é criada, duplique uma linha ou texto existente";

        changecolor = "Alterar a cor de todos os detalhes";



        // The short bar labels below (barinput, bartheme, barscale and so on) are single words or
        // short phrases, separate from the longer messages around them.
        barinput = "Entrada";
        bartheme = "Tema";
        barscale = "Escala";
        barplotsize = "Tamanho do Lote";
        baradjust = "Ajustar";
        screen = "Tela";
        unit = "Unidade";
        set = "DEFINIR";
        white = "Branca";
        black = "Preta";
        custom = "Personalizada";
        background = "Fundo";
        boundary = "Limite";
         // propertyboundary and boundary are separate fields; propertyboundary only adds to the
         // wording of boundary.
         propertyboundary = "Limite da propriedade";
        station = "Estação";
        origin = "ORIGEM";
        pick = "ESCOLHA";
        color = "cor";
        // titlecert and titleplano are headings in upper case; the box contents come from cert and
        // planno2 below.
        titlecert = "CERTIFICADO";
        titleplano = "NÚMERO DO PLANO";
        // cert, planno2 and planno1 are fixed sample contents for the certificate and plan-number
        // areas. The runs of \n in cert and planno2 push their text down by blank lines, while
        // planno1 holds the same plan number on a single line.
        cert = "\nCÓPIA CERTIFICADA DA PLANTA ORIGINAL DO LOCAL\nFEITA POR MIM EM 16/07/2020\n\n\n\n \n\nSURV. JOHN DOE(ANIS)\nPESQUISADOR REGISTRADO\nOWERRI";
        planno2 = "\n\n\nNº DO PLANO:\n\n\nUN.M/3389/IM/SP/059/2020";
         planno1 = "Nº DO PLANO: UN.M/3389/IM/SP/059/2020";

         unknownerror = "Erro desconhecido";
        upgrade = "Melhoria";
            rate = "Nos avalie";
            frmpt1 = "Do Ponto";
            regsurv = "PESQUISADOR REGISTRADO";
            border = "Fronteira";
        road = "Estrada";
        removedetails = "Remove details";
        // titleinfo and plantitle hold the same heading in two fields. papersize set here is
        // replaced later in get by a version ending in a colon.
        titleinfo = "TÍTULO";
        papersize = "TAMANHO DO PAPEL";
         details = "DETALHES";
         linetitle = "CONFIGURAÇÕES DE LINHA E TEXTO";
         posoffset = "POSICIONAMENTO E COMPENSAÇÃO";
         posincr = "Incremento de posição";
       offsetlength = "Comprimento compensado";
         boundlevel = "ETIQUETA DE LIMITE";
         showbrgdist = "Mostrar direção e distância";
        showstn = "Mostrar nome da estação";
        // Rotation has an upper-case first letter and is a distinct identifier. Its text, like the
        // headings near it, is stored in upper case.
        Rotation = "ROTAÇÃO";
          direction = "Direção";
         degincr = "incremento de grau";
         minstr = "MIN";
         defaultstr = "Predefinição";

         plantitle = "TÍTULO";

      // These menu labels are single words or short phrases that are read one field at a time.
      remove = "Remover";
       language = "Linguagem";
      help = "Ajuda";
      accountstr = "Conta";
      open = "Abrir";
       print ="Imprimir";
      location = "Localização";
      Share = "Compartilhar";
      setting = "Contexto";
      privacypolicy = "política de Privacidade";


        // frmpt and tp hold the same text as STN_FROM and TO_STN further down, but they are
        // separate fields.
        plotinformation = "INFORMAÇÕES DO LOTE";
        degstr = "GRA";
        frmpt = "DE PONTO";
        tp = "APONTAR";
        line = "LINHA";
       cr = "CRIAR ESTRADA";

        // The file dialog texts follow. fileexist ends with a question and no trailing space, so
        // anything joined after it starts directly against "deseja".
        savefile ="Salvar Arquivo";
        recentfile = "Arquivo recente";
        create = "Crio";
        folder = "pasta";
        exist = "existe";
        // remcharacter names '_' and '/', dontincludefile names only '_', and removecar lists '_'
        // and '/' with a trailing comma. These are independent literals, and changing the
        // characters they mention changes only the wording, not which file names are accepted.
        remcharacter = "remova este caractere '_' ou '/' no nome do arquivo.";
        fileexist = "Este arquivo existe, você deseja";
        cantaccesspathbehind = "não é possível acessar o caminho atrás.";
        // minnadatum includes its own brackets, so it can be placed after another label without
        // extra punctuation being added.
        geodeticreference = "Sistema de Referência Geodésica";
        minnadatum = "(minna dados)";

        // These headings and labels for the settings sections pair with the arrays set above:
        // gnssaccuracy with p1 and gps_accuracy, errorhandling with p2 and error_handling,
        // undoredospeed with p3 and undo_speed, and undoredo with p4 and undo_redo.
        surveying = "PESQUISA";
        gnssaccuracy = "Precisão do GNSS";
        errorhandling = "Manipulação de erros";
        application = "INSCRIÇÃO";
        undoredospeed = "Velocidade de Desfazer/Refazer";
        undoredo = "Desfazer refazer";

        // Labels and prompts for the account forms. welcomeUser contains a \n, so its greeting
        // spans two lines.
        name1 = "Nome (sobrenome e nome)";
        accuracy2 = "Precisão";
        email1 = "E-mail";
        passwordstr = "Senha";
        signup = "Inscrever-se";
        haveacc = "Já tem conta, entre!!";
        welcomeUser = "Bem-vindo\nvoltar, Usuário";
        forgetpassword = "Esqueceu a senha?";
        login  = "Entrar";
        notmember = "Ainda não é membro, Inscreva-se!!";
        dontshowthisagain = "Não mostre isso de novo";
        gotit = "OK, entendi";
        // subscriptiondetail and plantype hold the same text as titlesubdetails and titleplantype
        // set later; each field must be edited on its own.
        subscriptiondetail = "DADOS DA ASSINATURA";
        plantype = "TIPO DE PLANO";
        noplan = "Sem plano";
        purchasestatus = "ESTADO DA COMPRA";
        subscribedby = "ASSINADO POR" ;
        start = "COMEÇAR";
         end = "FIM";
        dontincludefile = "não inclua o caminho e a extensão do arquivo, apenas um nome de arquivo. Também não inclua este caractere _";
        // recentdrawing and computation are each assigned twice in get with identical text, and
        // coordinateplothint and cordhint also share one text. Only the last assignment of each
        // field remains.
        recentdrawing = "Desenhos recentes";
        pickfile = "Escolher arquivo";
        computation = "Computação";
        coordinateplothint = "Gráfico de Coordenadas, que pode gerar plano de pesquisa automaticamente....";
        travacc = "Precisão transversal";
        bowditchadj = "Um ajuste de proa é necessário para fechar a travessa.";
        export = "Exportar";
        textfile = "Arquivo de texto (.txt)";
        excelfile = "Arquivo Excel (.xls)";
        csvfile = "Arquivo CSV (.csv)";
        Import = "Importar";
        recentdrawing = "Desenhos recentes";
        computation = "Computação";
        cordhint = "Gráfico de Coordenadas, que pode gerar plano de pesquisa automaticamente....";
        add = "ADICIONAR";
        list = "LISTA";
        control1 = "Ao controle";
        stn = "Detalhe do ponto";
        sign_out = "Sair";
        Resetpassword = "Redefinir senha";
        terms = "Termos";
        layout = "Disposição";
        // Java names are case-sensitive, so NO here and no further down are two fields with
        // different text. The same holds for BEARING and bearing, and for DISTANCE and distance.
        INDBRG = "Consequência";
        OFFSET = "Desvio";
        NO = "NÃO";
        removecar = "não inclua o caminho e a extensão do arquivo, apenas um nome de arquivo. Também não inclua esses caracteres _, /,";
        VIEW = "Visão";
        autocorrect = "Corrigir automaticamente";
        // titleinfo1 is a separate field from titleinfo and holds a full sentence, not a heading.
        titleinfo1 = "Determinar como o número de parcelas pode ser calculado";
        dimen = "DIMENSÃO";
        areaperplot = "ÁREA POR LOTE";
        metre1 = "metro";
        name2 = "nome";
        selectlanguage = "Selecione o idioma";
        // changemade is assigned again at the end of get with the same text, so the final value is
        // this one.
        changemade = "Uma mudança foi feita. Você quer?";
        plotting = "plotagem";
        per = "por";
        zoom = "ampliação";
        constant = "constante";






          // Headings for the subscription details view, in upper case. subactive and subexpired
          // hold the two state words that sit beside them.
          titlesubdetails = "DADOS DA ASSINATURA";
          titlesubscribeby = "ASSINADO POR";
          subactive = "Ativa";
          subexpired = "Expirada";

          titlestatus = "STATUS";
          titleplantype = "TIPO DE PLANO";
          watch  = "Veja como traçar a travessia com suas coordenadas.";
          whatsapp_not_found = "Whatsapp não encontrado";

           // subinitalert is one long sentence with no line breaks, unlike the earlier alarm
           // messages.
           subinitalert = "Olá usuário, seja bem-vindo. Gostaríamos de informar que o gráfico de coordenadas (compat) funciona com assinatura. Clique em ASSINAR para assinar.";
           saved = "salvou";
         save = "Salvar";
         not_saved = "não salvo";

         premium = "Prêmio";
         subscribe = "Se inscrever";

        // The limit of five traverse lines appears only inside this text and inside
        // plottingmorethan5line. Changing the 5 changes the wording, not any count that is
        // enforced.
        unable_to_access_this_feature = "Você não tem assinatura ativa para traçar mais de 5 linhas transversais e acessar todos os recursos premium.";

        sign_in = "Entrar.";

        contact_us = "Contate-Nos";
        your_subscription_has_expired = "Sua assinatura expirou.";
        account_not_found = "Conta não encontrada.";

        account_deactivated = "Conta desativada.";

        unsuccessful_authentication = "Autenticação sem sucesso. Atualize sua rede.";

        loginfraud = "Fraude de login detectada. Alguém acabou de fazer login com a conta. Faça login para recuperar sua conta.";
        // network_is_off and unsuccessful_authentication are separate messages about network
        // problems.
        network_is_off = "A rede está desligada. Ligue sua rede de dados celular";
        ok = "Ok";
        active = "Ativa";
        // lifetime to yearly name the billing periods. The three interval fields spell the period
        // out as a phrase, and each is separate from the single word it goes with.
        lifetime = "Vida";
        daily = "Diária";
        weekly = "Semanalmente";
        monthly = "Por mês";
        yearly = "Anual";
        weeklyinterval = "intervalo de uma semana";
        monthlyinterval = "intervalo de um mês";
        yearlyinterval = "intervalo de um ano";
        subscribing = "inscrevendo-se...";
        successful = "bem-sucedida";
        processing = "em processamento...";
        later = "Mais tarde";
        alert = "Alerta";
        warning = "Aviso";
        activate = "Ativar";
        Switch = "Trocar";
        no_plan = "sem plano";
        not_available = "não disponível";
        not_successful = "sem sucesso";
        not_subscribed = "não inscrito";
        refreshed = "refrescada";
        // some_one_login covers a case close to loginfraud above but with different wording; the
        // two fields are independent.
        some_one_login = "Alguém acabou de fazer o login com seu e-mail e senha.\nVocê precisa fazer login para recuperar sua conta.";
        no_account = "Você não tem conta. Clique em Ok para ativar.";
        failed = "Fracassada!";
        not_found = "não encontrado!!";
        cant_subscribe_to_yourself = "não pode se inscrever em si mesmo";
        sent_password_reset = "Enviamos instruções em seu e-mail para redefinir sua senha.";
        notvalidgmail = "não é um endereço válido do Gmail";
        // The six-character rule here is text only. The stored literal has no bearing on how
        // passwords are checked.
        passwordmorethan6digits = "a senha deve ter mais de 6 caracteres";
        sign_in_failed = "Falha ao entrar! Verifique os detalhes e tente novamente mais tarde.";
        querrying = "indagando...";
        invalidemail = "e-mail inválido";
        creating = "criando...";
        empty = "campo vazio";
        New = "Nova";
        // Go by the text, not the field names: fourthorder holds the third-order class 2 label and
        // fifthorder the fourth-order label. The six fields therefore run from first order down to
        // fourth. thirdorder1 and thirdorder2 further down hold a differently worded pair.
        firstorder = "1ª Ordem";
        secondorder1 = "2ª ordem classe 1";
        secondorder2 = "2ª ordem classe 2";
        thirdorder = "3ª ordem classe 1";
        fourthorder = "3ª ordem classe 2";
        fifthorder = "4º pedido";
        // any_accuracy to accuracy10 repeat the p1 wording with digits instead of number words, as
        // independent fields. Editing p1 does not update them, and the reverse is also true.
        any_accuracy = "Exibir dados com qualquer precisão";
        accuracy_below1 = "Exibir dados com precisão abaixo de 1 metro dentro da esfera de posição";
        accuracy1 = "Exibir dados apenas com precisão de 1 metro e abaixo dentro da esfera de posição";
        accuracy3 = "Exibir dados apenas com uma precisão de 3 metros e abaixo dentro da esfera de posição";
        accuracy5 = "Exibir dados apenas com uma precisão de 5 metros e abaixo, dentro da esfera de posição";
        accuracy10 = "Exibir dados apenas com uma precisão de 10 metros e abaixo dentro da esfera de posição.";
        // checkerror, doncheckerror, the undospeed fields, undoON and undoOFF mirror p2, p3 and p4
        // as separate scalar fields. The speeds use x1 to x50 instead of words, and undoOFF is
        // worded differently from p4[1].
        checkerror = "Verifique o erro antes da computação, precisa de menos conhecimento de computação";
        doncheckerror = "Não verifique o erro antes da computação, precisa de menos conhecimento de computação";
        undospeedx1 = "Definir desfazer ou refazer para mover na velocidade de x1";
        undospeedx2 = "Definir desfazer ou refazer para mover na velocidade de x2";
        undospeedx5 = "Definir desfazer ou refazer para mover na velocidade de x5";
        undospeedx10 = "Definir desfazer ou refazer para mover na velocidade de x10";
        undospeedx15 = "Definir desfazer ou refazer para mover na velocidade de x15";
        undospeedx20 = "Definir desfazer ou refazer para mover na velocidade de x20";
        undospeedx50 = "Definir desfazer ou refazer para mover na velocidade de x50";
        undoON = "Definir desfazer ou refazer para ativar";
        undoOFF = "Definir desfazer ou refazer para ser desligado";
        // inputinfo is a single message split into paragraphs by \n\n. It refers to the red icon
        // only by description.
        inputinfo = "Por padrão, o inscrição é dimensionado automaticamente para uma melhor experiência de visualização e para evitar travamentos devido a diferenças de coordenadas muito grandes. Também ajuda a evitar o congestionamento das linhas da grade sempre que houver uma alteração nas coordenadas. Assim, uma nova escala é gerada.\n\nPara manter sua escala atual, clique no ícone vermelho abaixo.";
        enableundofeature = "Ative o recurso de desfazer na configuração.";
        autoscalingOFF = "O dimensionamento automático está desativado";
        autoscalingON = "Escalonamento automático ativado";
        // The conflict-choice labels append, overwrite, cancel and replace are separate single
        // words, so the set of choices offered is not fixed by this text.
        setcoordinates = "Prestes a definir as coordenadas";
        append = "Acrescentar";
         overwrite = "Sobrescrever";
        cancel ="Cancelar";
        replace = "Substituir";
        noboundarycheck = "Nenhuma verificação de erro de projeção de limite";
           // adjusted uses \n to put its question on a second line after the statement.
           adjusted = "Pelo menos uma travessia é ajustada.\nDo you want to replace existing coordinates?";
        traverseone = "Atravessar um";
        traverse = "Atravessar";
        selecttraverse = "Selecionar tipo de travessia?";
        closeloop = "travessia em circuito fechado";
        opentraverse = "travessia aberta";

        // These plot information labels end with a colon where the value follows on the same line.
        // datum and noline have no colon.
        noplot = "Nº DE TRAVERSE/LOTE:";
        datum = "DADO";
        noline = "NÃO DE LINHA";
        plotsize = "TAMANHO DO LOTE:";
        traversetype = "TIPO DE PASSAGEM:";
        morethanonetraverse = "A plotagem com mais de uma travessia não é suportada nesta versão.";
        // The lot formula appears only as text in this description. Read as the text states it, a
        // parcel of 930 square metres gives 930 / 465 = 2 lots. The numbered notes are separated
        // with \n, and the paragraphs with \n\n.
        plotdescription = "LOTE ou tamanho do LOTE é uma área mapeada em uma parcela de terra para determinar uma parcela/lote de terra em uma determinada geografia ou localização.\nA maioria das regiões do mundo define seu tamanho de parcela/lote, já que não há LOTE ou LOTE de tamanho padrão. A parcela/lote de terra pode ter 1/4 acre ou um acre ou 100 acres. Às vezes, depende do tamanho de a região, quanto maior a região, maior o tamanho do lote. Por exemplo, se o tamanho do lote de uma área for de 465 metros quadrados. \nPortanto; Nº do lote = Área do terreno/465\n\nescopo ou geografia ou localização descreve a localização que faz uso do cálculo do lote.\n\nnota:\n1. O cálculo é baseado em plotagem retangular/quadrada.\n2. Lote é comumente chamado de Lot em alguns países.\n3. Se a sua região não faz uso de plotagem retangular ou quadrada, feche esta página.";
        createrd = "CRIAR ESTRADA";
       refresh = "Atualizar";
        // point starts with a space, so a number placed in front of it reads as a phrase; for
        // example, 12 + point gives "12 pontos".
        point = " pontos";
        locationturnoff = "O serviço de localização está desativado, ative a localização do seu dispositivo";
        pause = "Pausa";
        play = "Toque";
        errorlog = "Registro de erros";
        loaded ="carregada";
        selected ="Selecionada";
        initialising = "Inicializando...";
        accuracystr = "Precisão";
        none = "Nenhum";
        yes = "Sim";
        no = "Não";
        accsettonone = "Não é possível executar esta ação, a precisão está definida como nenhuma";
       // pauseGnss holds the same text as waitingforgnss, while resumeGnss reads differently; each
       // is its own field.
       resumeGnss = "Receptor GNSS retomado";
       waitingforgnss = "Esperando pelo GNSS";
       pauseGnss = "Esperando pelo GNSS";
       notinitialised = "não inicializado";
        notgenerated = "ainda a ser gerado.";
        // coordinateaddedreq uses \n to move its follow-up question to a second line.
        coordinateaddedreq = "Uma coordenada foi adicionada\ndo you want to continue adding coordinate?";
        filenotfoundsavefile = "Arquivo não encontrado, salve o arquivo e tente novamente.";
        unabletocarryoutaction = "Não foi possível realizar esta ação";
        loading_error = "erro de processamento";
        login_fraud = "Fraude de login";
        invalidname = "Nome inválido";
        above = "acima de";
        thirdorder1 = "Classe de terceira ordem 1";
        thirdorder2 = "Classe de terceira ordem 2";
        account_deactivate = "desativada";
        turnON = "Ligar";
        turnOFF = "Desligar";
        // Column headings for the traverse table. DN and DE are short labels, and CORRDE and
        // CORRDN wrap the same letters in "CORR(…)"; DE reads "DL", so CORRDE reads "CORR(DL)".
        STN_FROM = "DE PONTO";
        TO_STN = "APONTAR";
        BEARING = "CONSEQUÊNCIA";
        DISTANCE = "DISTÂNCIA";
        NORTHINGS = "NORTE";
        EASTINGS = "LESTE";
        DN = "DN";
        DE = "DL";

        CORRDE = "CORR(DL)";

        CORRDN = "CORR(DN)";
        TRAVERSEACC = "PRECISÃO ATRAVÉS";
              // The area summary pairs a heading that ends in a colon with a short unit: metre
              // with metrel ("m²"), acre with acrel and hectare with hestr. Both parts of a pair
              // need editing together to keep them consistent.
              total = "TOTAL";
              metre = "Metro:";
              metrel = "m²";
              acre = "Acre:";

             acrel = "acre";
             accurate = "EXATA";
            area = "ÁREA";
              hectare = "Hectare:";
              hestr = "he";
              plot = "ENREDO";
             plotsizestr = "TAMANHO DO LOTE";
        // misclosurereq puts its proposal on a second line with \n; applyall, showfulladj and skip
        // are the short labels nearby.
        misclosurereq = "Pelo menos uma travessia está apresentando um erro de fechamento.\nO gráfico de coordenadas gostaria de empregar o ajuste de proa na travessia.";
        applyall = "Aplicar a todos";
        showfulladj = "Mostrar ajuste";
        skip = "Pular";
        adjustedstr = "AJUSTADA";
        unadjustedstr = "INAJUSTADO";
        // Each order result starts with a space so it can follow another value directly. For
        // example, "X" + fourthorderoutput gives "X (Trabalho de Quarta Ordem)", and
        // lessfourthorderoutput also adds the resurvey notice.
        lessfourthorderoutput =  " (Trabalho inferior a quarta ordem). Traverse precisa de novo levantamento";
         fourthorderoutput = " (Trabalho de Quarta Ordem)";
         thirdorder2output = " (Trabalho de Terceira Ordem II)";
         thirdorder1output = " (Trabalho de Terceira Ordem I)";
         secondorder2output = " (Trabalho de Segunda Ordem II)";
         secondorder1output = " (Trabalho de Segunda Ordem I)";
         firstorderoutput = " (Trabalho de Primeira Ordem)";
        adjust = "ajustar";
        clicktocheck = "Clique para verificar na linha";

        no_traverse_to_adjust = "Sem travessia para ajustar";
        stopped = "parou";

        resurvey = "Se você deseja trabalhar com maior precisão, cancele e faça uma nova pesquisa.";

        // to has a space on each side, so "A" + to + "B" gives "A para B" without extra spacing.
        to = " para ";

        deactivate = "Desativar";

        // resurvey1 ends with "1:", so a number appended to it completes the ratio; resurvey1 +
        // 3000 ends in "PRECISÃO DE ATRAVÉS: 1:3000". resurvey4 ends with a space and resurvey5
        // begins with one, so a value placed between them stays separated.
        resurvey1 = "Esta travessia não foi fechada. Os seguintes detalhes devem ser observados.\n\nAJUSTE: Ajuste do arco\nPRECISÃO MÍNIMA: 1:2500\nPRECISÃO DE ATRAVÉS: 1:";
        resurvey2 = "ORDEM DE TRABALHO: Nenhuma\nDETALHES: Esta travessia não está dentro de nenhuma ordem de trabalho, pois está abaixo do erro mínimo aceitável ou precisão, portanto, a travessia precisa ser reavaliada. Se você achar que não, pode cancelar ou ajustar de qualquer maneira.";
        resurvey3 = "ORDEM DE TRABALHO: ";
        resurvey4 = "DETALHES: Esta travessia será ajustada com um ";
        resurvey5 = " uma vez que o erro de fechamento aceitável ou precisão cai dentro desta ordem.";
        // Each input error message ends with \n, and several end with \n\n. Messages joined one
        // after another therefore each start on a new line, and those with the double break leave
        // a blank line before the next one.
        errorspace = "O espaço não deve estar acima da coordenada ou da direção e da linha de distância\n";
        errorpointmissing = "O detalhe do ponto está faltando.\n\n";
        errorendmissing = "Coordenadas leste e norte ou orientação e distância estão faltando.\n\n";
        errorebmissing = "Está faltando as coordenadas ou direção leste.\n\n";
        errornbmissing =  "Norte ou distância está faltando.\n\n";
        errorsuccessivepoint = "Dois nomes de pontos sucessivos não devem ser iguais.\n";
        errorsuccessivedata =  "Dois dados sucessivos não devem ser iguais.\n";
        errortraversemorethanoneline = "O nome da travessia não deve ocupar mais de uma linha.\n";

        // errortraverseabove ends with a line that introduces an example; its own trailing \n
        // leaves room for an example to be appended on the next line.
        errortraverseabove = "Plotagem de Coordenadas aceita escrever sua travessia ou nome de plotagem acima das coordenadas ou rumos e distâncias.\n\nFormato de exemplo\n";

        controlbtw = "O controle não deve ser visto entre as linhas de coordenadas. Deve ser escrito acima ou abaixo das coordenadas da estação ou dos rumos/distâncias de uma travessia.\n";
        erroreastnonnumerical = "Coordenada não numérica encontrada em Easting. A coordenada deve ser numérica.\n";
        errornorthnonnumerical =  "Coordenada não numérica encontrada em Northing. Coordenada deve ser numérica.\n";
        // The out-of-bounds text is split into parts with built-in spaces and units. "X" +
        // erroroutofbound1 + "100" + erroroutofbound2 gives "X é definido para Norte de 100m
        // para", and erroroutofbound3 and erroroutofbound4 supply the last "m" and a line break.
        erroroutofbound ="As coordenadas especificadas estão fora dos limites.\n";
        erroroutofbound1 = " é definido para Norte de ";
        erroroutofbound2 = "m para";
        erroroutofbound3 = "m";
        erroroutofbound4 = "\n";
        // The bearing format messages set out the rules they report in words: a quadrant bearing
        // starts with N or S and ends with E or W, its degree is at most 90, minutes and seconds
        // are at most 59, and a whole-circle bearing lies within 0° to 360°. The examples are part
        // of the text and are not used for parsing here.
        errornotreducedbrg =  "Formato de rolamento impróprio. Rolamento reduzido termina com E ou W\n Por exemplo, N24.688E OU S24 34 54W\n";
        errorimproperbrgformat = "Formato de rolamento impróprio. Rolamento reduzido começa com N ou S\n Por exemplo, N24.688E OU S24 34 54W\n";
        errorbrgnotorganised = "O rolamento não está posicionado corretamente\n";
        errordegmorethan90 = "Formato de orientação quadrantal impróprio. O grau não deve ser superior a 90°\n";
        errorminmissing =  "Formato de rumo impróprio. Falta um minuto\n";
        errorsecmissing = "Formato de rumo impróprio. Falta o segundo\n";
        errordegmissing = "Formato de rolamento impróprio. Grau está faltando\n";
        errordegnotnumerical = "Formato de rolamento impróprio. O grau deve ser numérico\n";
        errordegnotpositivenum =  "Formato de rumo impróprio. O grau deve ser um número positivo\n";
        errordegmorethan360 = "Formato de orientação impróprio. O gráfico de coordenadas não pode aceitar nenhum grau de círculo inteiro que não esteja dentro de [0°-360°].\n";
        errorminnonnumerical = "Formato de rumo impróprio. Minutos devem ser numéricos\n";
        errorminnotpositive = "Formato de rumo impróprio. O minuto deve ser um número positivo\n";
        errorminmorethan59 = "Formato de rolamento impróprio Minuto não deve exceder 59.\n";
        errorbrgnonnumerical = "Formato de rolamento impróprio. O rolamento deve ser numérico\n";
        errorsecnonnumerical = "Formato de rolamento impróprio. O segundo deve ser numérico\n";
        errorsecmorethan59 = "Formato de rolamento impróprio. O segundo não deve exceder 59.\n";
        // errorbrgshowsign concatenates deg, which this method does not assign, so the degree sign
        // in the message is whatever deg holds at the moment this line runs. If deg were null,
        // Java string concatenation would insert the text "null" in its place.
        errorbrgshowsign = "Formato de rolamento impróprio. O rolamento deve mostrar o sinal de grau. Por exemplo, 23,686"+deg+"\n";
        errorbrgnotnumerical = "Formato de rolamento impróprio. O rolamento deve ser numérico.\n";
        errorbrgmorethan90 = "Formato de rolamento quadrantal impróprio. O rolamento não deve ser superior a 90°\n";
        errorbrgmorethan360 = "Formato de rolamento de círculo inteiro inadequado. O rolamento não deve ser superior a 360°\n";
        errordistnotnumerical = "Caractere não numérico encontrado à distância. A distância deve ser numérica \n";

        // The three action messages name the target of the next action: boundary, road or border.
        // actionroadlinenotcreated is the counterpart of actionroadlinecreated set earlier.
        actionboundary  = "A ação será realizada no limite";
        actionroad  = "A ação será realizada na estrada";
        actionborder  = "Ação será realizada na fronteira";
        actionroadlinenotcreated = "linha de estrada ou texto não foi criado";
        externalstoragepermision = "Permissão de armazenamento externo necessária para salvar e ler arquivos.";
        settingspermission = "Vá para as configurações e ative as permissões";
        saveimportreq = "Importado com sucesso\nDeseja salvar este desenho?";
        getstarted = "INICIAR";
        notclosedloop = "A travessia está fechada. Não precisa de ajuste ou não é uma travessia de loop fechado.";
        // VEW1 and EDI1 announce the switch between view and edit modes; they are separate from
        // VIEW above.
        VEW1 = "Modo de exibição definido";
        EDI1  = "Configuração do modo de edição";
          forroaddesign = "Esse recurso é para projeto de estradas.";

         // maxselreached and minselreached only word the limits; no selection count is stored
         // here.
         maxselreached = "Seleção máxima atingida";
        checkboundaryproj =  "verifica projeção de limite";
        minselreached = "Seleção mínima atingida";
        lineforborder = "o tipo de linha é implementado na borda ou no eixo de origem.";
        setbrokenline = "Broken line is set";
        removebrokenline = "A linha interrompida foi removida";
        rotationnotforborder = "A rotação não está implementada atualmente na borda ou no eixo de origem.";
        pointatcentre = "o ponto está no centro. Clique em PT1 ou PT2";
        // This second assignment to papersize replaces the earlier one, so the final text ends
        // with a colon, matching the plot information labels above.
        papersize = "TAMANHO DO PAPEL:";
        plottingmorethan5line = "plotar mais de 5 linhas é um recurso premium";
        // ON and OFF hold the same literals as undo_redo[0] and undo_redo[1] but are separate
        // fields, so changing one does not change the others.
        ON = "SOBRE";
        by = "Por";
        OFF = "DESLIGADA";
        saveas = "Salvar como";
        quit = "Desistir";
        // changemade is reassigned with text identical to the earlier assignment, so the value
        // after get returns is unchanged.
        changemade = "Uma mudança foi feita. Você quer?";

    }
}
