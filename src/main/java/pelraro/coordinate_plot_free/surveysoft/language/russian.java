/*
 * Switches the app's shared interface text to Russian by writing Russian strings into static
 * fields and array slots of Consts when get() is called. The class keeps no state and returns
 * nothing; every effect is a write to Consts, so a screen shows Russian text only if it reads
 * those fields after get() has run. Fields this method never assigns keep whatever value an
 * earlier load left in them, and fields assigned twice end with the later value. A few values are
 * built from other Consts fields at the moment they are assigned, so the order of the statements
 * matters.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Needs no instance, because its only member is static and writes nothing but Consts fields.
 */
public class russian {
    /**
     * Runs straight through a flat list of assignments with no branches or checks. Calling it
     * again re-applies the same text, and it restores nothing, so moving to another language
     * depends on some other code overwriting the same fields. The only values that can differ
     * between two calls are those built from Consts.deg, which this method reads but never sets.
     */
    public static void get(){
        Consts.loading="Загрузка";
        // The value is English, not Russian, so this prompt stays in English after get() runs. The
        // two newlines around OR split it into three lines wherever newlines are rendered.
        Consts.alarmmsg="Dear user, you are on free mode. " +
                "To continue with freemium feature and unlock eighty percent premium plotting tools, " +
                "click on WATCH to watch a mininmum of ten to twenty seconds video advert.\nOR\nClick on SUBSCRIBE to access all features.";
        // The ten-minute duration is spelled out inside a fixed literal and is not built from any
        // number. Changing a timer value would not change this text.
        Consts.alarmduration="Поздравляем!! Теперь у вас есть доступ к девяноста процентам инструментов для построения " +
                "графиков и стопроцентным бесплатным функциям." +
                "\nПродолжительность: десять минут";
        // Ends with a newline, so any text appended to it begins on a new line.
        Consts.alarmmsg1="Уважаемый пользователь, знаете ли вы, что теперь вы можете " +
                "разблокировать удивительные инструменты для рисования на девяносто процентов " +
                "премиум-класса. Нажмите СМОТРЕТЬ, чтобы просмотреть рекламное видео " +
                "продолжительностью от десяти до двадцати секунд\n";
        Consts.watchad="Смотреть рекламу";
        // The scale bounds of five hundred and one thousand appear only as words in this message.
        // This method does not check them.
        Consts.scalereq="Масштаб менее пятисот или более тысячи предназначен исключительно для премиум-пользователей. Пожалуйста, подпишитесь";
        Consts.removeparcellationmode="режим парцелляции удален.";
        Consts.roughcal="Набор парцелляций для грубого расчета. Вы можете отрегулировать направление делителя с помощью клавиши вращения или клавиши Shift. Затем снова щелкните значок парцелляции.\nЧтобы удалить все режимы парцелляции, нажмите клавишу выхода.";
        // Holds exactly the same text as roughcal on the line above. The two are separate fields,
        // so a wording change has to be made in both to keep them identical.
        Consts.roughcal1="Набор парцелляций для грубого расчета. Вы можете отрегулировать направление делителя с помощью клавиши вращения или клавиши Shift. Затем снова щелкните значок парцелляции.\nЧтобы удалить все режимы парцелляции, нажмите клавишу выхода.";
        Consts.copystr="Режим копирования установлен. Нажмите на любой всплывающий значок, чтобы установить копирование или вырезание и т. д., затем коснитесь любой точки на экране";
        Consts.activatelinetouch="Режим фиксированной линии активирован.";
        Consts.deactivatelinetouch="Режим фиксированной линии деактивирован.";

        // getstartedvideo is assigned again further down, and that later assignment is the value
        // left when get() returns. Editing only this line changes nothing that is visible
        // afterwards.
        Consts.getstartedvideo="Coordinate Plot — это мобильное приложение, которое поможет вам автоматически составить план быстрого профессионального опроса»." +
                "+ «Вы можете использовать его для построения траверсов, множественных траверсов и макетов на части плана, которая показывает точный размер, площадь, периметр и форму земли\n" +
                "\nДля начала посмотрите, как составить план быстрого опроса";

        // This value is English, so it reads Day even when Russian is loaded.
        Consts.day="Day";
        // The number words and the singular and plural month words are separate fields. Any phrase
        // such as a count of months has to be assembled from them outside this method.
        Consts.interval="Интервал";
        Consts.months="месяцы";
        Consts.month="месяц";
        Consts.one="один";
        Consts.three="три";
        Consts.six="шесть";

        Consts.payonce="Заплати один раз за жизнь";
        Consts.comingsoon="Вскоре";

        Consts.showallbearings="Показать все подшипники";
        Consts.showalldistances="Показать все расстояния";
        Consts.show="Показывать";
        Consts.linenomeet="Линии не сошлись";
        Consts.reviewcurve="просмотреть или изменить точки кривой";

        // The three-day trial length appears only as words here. getstartedvideo's later text
        // states the same period with the digit 3, and the two literals are independent.
        Consts.freetrial="ТРИ ДНЯ БЕСПЛАТНОЙ ПРОБНОЙ ВЕРСИИ";

        Consts.startmoveorigin="Используйте навигационные клавиши для перемещения растений по пространству. Чтобы вернуться в нормальный режим, нажмите эту кнопку еще раз";
        Consts.second="Второй";
        Consts.increment="приращение";

        Consts.staticacc="Статические данные (точные)";
        Consts.dynamicacc="Динамические данные (менее точные)";

        // The message quotes the button labels «Сохранить» and «По умолчанию». borderdefault two
        // lines down holds the same «По умолчанию» word, but they are separate literals, so
        // renaming one does not update the other.
        Consts.borderreq="Этот шаблон границы поставляется с официальной сертификацией по умолчанию. Вы можете отредактировать его содержимое позже.\nЧтобы сохранить предыдущий план и информацию о сертификации, нажмите «Сохранить». Чтобы использовать эту сертификацию представления границы, нажмите «По умолчанию». ";
        Consts.bordermaintain="Поддерживать";
        Consts.borderdefault="По умолчанию";
        Consts.scan="Сканировать";

        Consts.clear="Прозрачный";
        Consts.certinfo="Сертификация";
        Consts.plan="План";
        Consts.curve="Изгиб";
        // bearing is reassigned later to «направление», so this first value does not survive
        // get(). distance on the next line is also reassigned later, with identical text.
        Consts.bearing="Несущий";
        Consts.distance="Расстояние";
        Consts.cadastral="Кадастр";
        Consts.copy="Копировать";
        Consts.red="Красный";
        // grid is assigned again later with identical text. The later assignment is the one that
        // stands, so an edit here alone has no effect.
        Consts.grid="Сетка";
        Consts.information="Информация";
        // fone and fthree repeat the words held by one and three above, but they are distinct
        // fields and each must be edited on its own.
        Consts.fone="один";
        Consts.ftwo="два";
        Consts.fthree="три";

        Consts.tolunchstate="вернулся в режим обеда приложения";
        Consts.travshadebug="Затенение траверса исправляет ошибку. Оно будет доступно в следующей версии";
        Consts.googleauth="Аутентификация Google Play не удалась. Вам нужно удалить это приложение и снова установить его в магазине Play.";

        Consts.rateapp="Если вам нравится «Координатный график», найдите время, чтобы оценить его в игровом магазине";
        Consts.invalidpurchase="Недействительная покупка";
        Consts.pending="В ожидании";
        Consts.refunded="Возврат";
        // playstorenotsupported, set further down, carries exactly this sentence as well. Keeping
        // the two in step is manual.
        Consts.subnotsupported="К сожалению, подписка не поддерживается. Пожалуйста, обновите Play Store";
        Consts.seldetailine="Выберите линию детализации, а не линию хода";
        Consts.selmeetingline="Выберите линию встречи";
        // Must run before the gps_accuracy entries below, because each of them copies the current
        // value of Consts.meter when its line executes. If this line were moved after them, they
        // would embed whatever meter word an earlier language load had left.
        Consts.meter="метр";

        // Writes slots 0 to 5 by index, so p1 must already be a non-null array of at least six
        // elements. Otherwise these lines throw NullPointerException or
        // ArrayIndexOutOfBoundsException. The slots line up with gps_accuracy 0 to 5 below,
        // running from no limit through ten metres.
        Consts.p1[0]="Отображение данных с любой точностью";
        Consts.p1[1]="Отображать данные с точностью до одного метра в пределах сферы положения";
        Consts.p1[2]="Отображать данные только с точностью до одного метра и ниже в пределах сферы положения";
        Consts.p1[3]="Отображать данные только с точностью до трех метров и ниже в пределах сферы положения";
        Consts.p1[4]="Отображать данные только с точностью до пяти метров и ниже, в пределах сферы положения";
        Consts.p1[5]="Отображать данные только с точностью до десяти метров и ниже, в пределах сферы положения";

        // p2 needs at least two slots: slot 0 checks errors before computing and slot 1 does not.
        // checkerror and doncheckerror further down repeat these sentences as independent copies.
        Consts.p2[0]="Проверьте ошибку перед вычислением, нужно меньше знаний о вычислениях";
        Consts.p2[1]="Не проверяйте ошибку перед вычислением, нужно меньше знаний о вычислениях";

        // p3 needs at least seven slots, with each speed written out in words. undospeedx1 to
        // undospeedx50 further down carry the same sentences with multiplier notation instead, and
        // edits to one set do not reach the other.
        Consts.p3[0]="Настройте отмену или повтор, чтобы двигаться со скоростью один";
        Consts.p3[1]="Настройте отмену или повтор, чтобы двигаться со скоростью два";
        Consts.p3[2]="Настройте отмену или повтор, чтобы двигаться со скоростью пять";
        Consts.p3[3]="Настройте отмену или повтор, чтобы двигаться со скоростью десять";
        Consts.p3[4]="Настройте отмену или повтор, чтобы двигаться со скоростью пятнадцать";
        Consts.p3[5]="Настройте отмену или повтор, чтобы двигаться со скоростью двадцать";
        Consts.p3[6]="Настройте отмену или повтор, чтобы двигаться со скоростью пятьдесят";

        // p4 slot 0 enables undo and redo and slot 1 disables it, the same order as undo_redo
        // below. undoON and undoOFF near the end word the same two choices differently.
        Consts.p4[0]="Включить отмену или повтор";
        Consts.p4[1]="Установите для отмены или повтора значение «Выкл.";

        // Slot 0 is the English word None, unlike the Russian none field set later. Slot 1 is
        // '0.99 ' plus meter; with the meter value assigned above, it becomes «0.99 метр». Slots 2
        // to 5 follow the same pattern for 1, 3, 5 and 10.
        Consts.gps_accuracy[0]="None";
        Consts.gps_accuracy[1]="0.99 "+Consts.meter;
        Consts.gps_accuracy[2]="1 "+Consts.meter;
        Consts.gps_accuracy[3]="3 "+Consts.meter;
        Consts.gps_accuracy[4]="5 "+Consts.meter;
        Consts.gps_accuracy[5]="10 "+Consts.meter;

        // undo_redo and error_handling each need at least two slots and hold «НА» then
        // «ВЫКЛЮЧЕННЫЙ». This is the same pair stored in Consts.ON and Consts.OFF near the end of
        // the method.
        Consts.undo_redo[0]="НА";
        Consts.undo_redo[1]="ВЫКЛЮЧЕННЫЙ";

        // The speeds are stored as digit strings, not numbers, at indices 0 to 6, in the same order
        // as p3, so the array needs at least seven slots.
        Consts.undo_speed[0]="1";
        Consts.undo_speed[1]="2";
        Consts.undo_speed[2]="5";
        Consts.undo_speed[3]="10";
        Consts.undo_speed[4]="15";
        Consts.undo_speed[5]="20";
        Consts.undo_speed[6]="50";

        Consts.error_handling[0]="НА";
        Consts.error_handling[1]="ВЫКЛЮЧЕННЫЙ";

        Consts.calculate="Рассчитать";
        Consts.retrieveunsaveddata="Последний ход был неожиданно удален. Вы хотите восстановить его?";
        Consts.viainternet="сеть";
        Consts.viaotherapp="другие приложения";
        Consts.redcopy="Красная копия";
        Consts.compact="компактный";

        // This second assignment to getstartedvideo is the value left when get() returns. The
        // third segment contains two U+200B zero-width spaces before «бесплатная». They are
        // invisible on screen but count toward the string's length and in any text comparison.
        Consts.getstartedvideo="Coordinate Plot — это мобильное приложение, которое поможет вам автоматически составить план быстрого профессионального опроса. " +
                "Вы можете использовать его для построения траверсов, множественных траверсов и макетов на части плана, которая показывает точный размер, площадь, периметр и форму земли." +
                "\n\nПриложение имеет как бесплатную, так и премиум-функцию. Чтобы получить доступ к премиум-функции, вам будет предоставлена \u200b\u200bбесплатная пробная версия на 3 дня перед подпиской." +
                "\n\nДля начала посмотрите, как составить план быстрого опроса.";

        Consts.titleorderid="НОМЕР ЗАКАЗА";
        Consts.adjustbrgdiststn="Вы будете выполнять действия по позиционированию и размеру текста для граничных меток.\n" +
                "Удалите это диалоговое окно и щелкните значки градусов, минут или расстояний, заменяя клавиши вращения, чтобы выполнить позиционирование метки и изменение размера текста";
        // The double newline leaves a blank line between the two instructions.
        Consts.adjustbrgdiststn1="Чтобы изменить положение метки этой функции, используйте клавиши НАПРАВЛЕНИЯ.\n\n" +
                "Чтобы изменить размер текста направления и расстояния, используйте значки ТОЛЩИНА";
        Consts.playstorenotsupported="К сожалению, подписка не поддерживается. Пожалуйста, обновите Play Store";

        Consts.plottingatcentre="Заговор в пограничном центре активирован!!";
        Consts.plottingnotatcentre="Заговор в пограничном центре деактивирован!!";
        Consts.added="Добавлен";
        Consts.donremovelasttrav="Последний ход удалить нельзя";

        Consts.nocordacc="Ваша учетная запись Координатора не найдена на этом устройстве. Вы можете войти, зарегистрироваться или продолжать использовать учетную запись Google";
        Consts.opencordacc="Аутентификация не удалась!!. Чтобы использовать эту функцию, вам необходимо открыть учетную запись с графиком координат";
        Consts.firstaccchecked="Первый аккаунт: проверено";
        Consts.secondaccchecked="Вторая учетная запись: проверено";
        // reset near the middle of the method is given this same word, «Перезагрузить», as a
        // separate field.
        Consts.reload="Перезагрузить";

        // Ends with a newline, so when error messages like this are joined end to end, each starts
        // on its own line.
        Consts.error2line="Необходимо как минимум две строки данных\n";
        Consts.shifttrav="Вы не можете удалить указанный ход. Сместите начальную ось на следующий ход";
        Consts.selectaline="Выберите строку";

        Consts.startjoinpthelp="Выберите точку хода для присоединения";
        Consts.startjoinhelp="Выберите линию для присоединения";
        Consts.starttrimhelp="коснитесь линии, пересекающей эту линию";
        Consts.focus="Фокус";
        Consts.touch="Трогать";
        Consts.join="Присоединиться";
        Consts.trim="Подрезать";
        Consts.grid="Сетка";
        Consts.selectgridborder="Выберите границу сетки, чтобы использовать эту функцию";

        Consts.bartcentre="Центр";
        Consts.coordinate="Координация";
        Consts.east="Восток";
        Consts.north="Север";
        // Replaces the earlier bearing value «Несущий», so Consts.bearing ends as «направление».
        // The uppercase BEARING and the INDBRG fields further down still use the earlier word, so
        // these three can differ.
        Consts.bearing="направление";
        Consts.distance="Расстояние";
        Consts.CM="сантиметр";
        Consts.selection="Выбор";
        Consts.degree="Степень";
        Consts.minute="Минута";
        Consts.namestr="имя";
        Consts.reset="Перезагрузить";
        Consts.size="Размер";
        Consts.showallbearingsanddistance="Показать все азимуты и расстояния";
        Consts.showalltraversename="Показать все имена точек хода";
        Consts.unselect="Отменить выбор";
        Consts.and="и";
        Consts.apply="применять";
        Consts.thickness="Толщина";
        Consts.beacon="Маяк";
        Consts.display="Отображать";

        Consts.travlegmiminimum="Переходные ноги должны быть больше 1";
        Consts.notimpyettrav="Действие еще не реализовано на линиях хода";
        Consts.notimpyetpolygon="Действие для выбора полигона еще не реализовано";

        Consts.barinput="Вход";
        Consts.bartheme="Тема";
        Consts.barscale="Шкала";
        Consts.barplotsize="Размер участка";
        Consts.baradjust="Регулировать";
        Consts.screen="Экран";
        Consts.unit="Единица";
        Consts.set="НАБОР";
        Consts.white="Белый";
        Consts.black="Черный";
        Consts.custom="Обычай";
        Consts.background="Фон";
        Consts.station="Станция";
        Consts.origin="ИСТОЧНИК";
        Consts.pick="ВЫБИРАТЬ";
        Consts.color="цвет";
        Consts.actionroadlinecreated="дорога создана, продублируйте существующую строку или текст";
        Consts.changecolor="Изменить цвет всех деталей";

        // undofilelistcheck has no trailing space and undofilelistcheck1 begins with one. Text
        // placed between them therefore sits directly after «около» and is spaced from the rest.
        // The question that ends undofilelistcheck1 is in English.
        Consts.undofilelistcheck="У вас есть около";
        Consts.undofilelistcheck1=" составляю данные списка отмены. Возможно, они занимают место в памяти телефона\n" +
                "Do you want to clear?";
        Consts.selectcurrency="Выберите валюту";

        // cancelsub, subscriptionsuccessful and subscriptionsuccessful1 each contain a pair of
        // U+200B zero-width spaces mid-sentence. These make each string differ from the same words
        // typed without them, which matters to equality checks or searches.
        Consts.cancelsub="Чтобы отменить эту подписку, проверьте квитанцию \u200b\u200bоб оплате плана в своем электронном письме";
        Consts.subscriptionsuccessful="Подписка прошла успешно, квитанция об оплате отправлена \u200b\u200bна ваш адрес электронной почты";
        // Starts with a newline, so when appended after subscriptionsuccessful it begins on a
        // fresh line.
        Consts.subscriptionsuccessful1="\nДля отмены подписки в будущем просмотрите квитанцию \u200b\u200bоб оплате в своем электронном письме.";

        Consts.receivingdrawingreq="Чертеж хода отправлен";
        Consts.receivingdrawingreq1="Вы хотите импортировать этот рисунок в этот проект?";

        // Each currency label combines a Russian name, the ISO 4217 three-letter code in
        // parentheses and a symbol. Only the name part is language-specific.
        Consts.usa_currency="Доллар США (USD) $";
        Consts.europe_currency="Евро (EUR) €";
        Consts.britain_currency="Британские фунты стерлингов (GBP) £";
        Consts.nigeria_currency="Нигерийская найра (NGN) ₦";
        Consts.india_currency="Индийская рупия (INR) र";
        Consts.indonesia_currency="Рупия (IDR) Rp";
        Consts.kenya_currency="Кенийский шиллинг (KES) Кш";
        Consts.philipines_currency="Филиппинское песо (PHP) ₱";
        Consts.brazil_currency="Бразильский реал (BRL) R$";
        Consts.japan_currency="Японская иена (JPY) ¥";
        Consts.canada_currency="Канадский доллар (CAD) $";
        Consts.australia_currency="Австралийский доллар (AUD) $";

        Consts.banktransfer="Если вы хотите, чтобы мы подписались на вас, нажмите на кнопку контакта\n\n" +
                "Чтобы подписаться самостоятельно, нажмите на кнопку Подписаться";

        // The value is English, while cancelsub above is in Russian.
        Consts.cancelsub1="Cancel subscription";
        Consts.subscription="подписка";
        Consts.unknownerror="Неизвестная ошибка";
        Consts.upgrade="Обновление";
        Consts.titlecert="СЕРТИФИКАТ";
        Consts.titleplano="НОМЕР ПЛАНА";
        // A fixed block that puts a Russian heading over English lines, with its spacing made of
        // runs of newlines. Nothing in it is filled in from other fields.
        Consts.cert="\nЗАВЕРЕННАЯ ПОДТВЕРЖДЕННАЯ КОПИЯ ОРИГИНАЛЬНОГО ПЛАНА ПЛОЩАДКИ\n" +
                "MADE BY ME ON 16/07/2020\n\n\n\n\n\n" +
                "SURV. ALEX SAMPLE(AS)\nREGISTERED SURVEYOR\nOWERRI";

        // planno2 and planno1 hold the same plan number. planno2 spreads it over several lines
        // with repeated newlines, while planno1 keeps it on one line.
        Consts.planno2="\n\n\nНОМЕР ПЛАНА:\n\n\nUN.M/3389/IM/SP/059/2020 ";
        Consts.planno1="НОМЕР ПЛАНА: UN.M/3389/IM/SP/059/2020";

        Consts.rate="Оцените нас";
        Consts.frmpt1="От точки";
        Consts.regsurv="ЗАРЕГИСТРИРОВАННЫЙ СЕРВЕЙЕР";
        // boundary and border hold the same word «Граница» as separate fields, and
        // propertyboundary extends that word into a phrase.
        Consts.boundary="Граница";
        Consts.border="Граница";
        Consts.propertyboundary="Граница собственности";
        Consts.road="Дорога";
        Consts.removedetails="Удалить детали";

        Consts.titleinfo="ЗАГОЛОВОК";
        Consts.papersize="РАЗМЕР БУМАГИ";
        Consts.details="ПОДРОБНОСТИ";
        Consts.linetitle="НАСТРОЙКИ ЛИНИИ И ТЕКСТА";
        Consts.posoffset="ПОЗИЦИОНИРОВАНИЕ И СМЕЩЕНИЕ";
        Consts.posincr="Приращение позиции";
        Consts.offsetlength="Длина смещения";

        Consts.boundlevel="ГРАНИЧНАЯ ЭТИКЕТКА";
        Consts.showbrgdist="Показать азимут и расстояние";
        Consts.showstn="Показать название станции";
        Consts.Rotation="ВРАЩЕНИЕ";
        Consts.direction="Направление";
        Consts.degincr="приращение степени";
        Consts.minstr="МИН";
        Consts.defaultstr="По умолчанию";

        Consts.plantitle="ЗАГОЛОВОК";
        Consts.remove="Удалять";
        Consts.language="Язык";
        Consts.help="Помощь";
        Consts.accountstr="Счет";
        Consts.open="Открыть";
        Consts.print="Распечатать";
        Consts.location="Расположение";
        Consts.Share="Делиться";
        Consts.setting="Параметр";
        Consts.privacypolicy="политика конфиденциальности";

        Consts.plotinformation="ИНФОРМАЦИЯ О УЧАСТКАХ";
        Consts.degstr="ДЕГ";
        Consts.frmpt="ИЗ ТОЧКИ";
        Consts.tp="В ТОЧКУ";
        Consts.line="ЛИНИЯ";
        Consts.savefile="Сохранить файл";
        Consts.recentfile="Последний файл";
        Consts.create="Создавать";
        Consts.folder="папка";
        Consts.exist="существует";
        // remcharacter, dontincludefile and removecar are separate messages about characters not
        // allowed in file names, each with its own list of characters. A change to the rule means
        // checking all three.
        Consts.remcharacter="удалите этот символ '_' или '/' в имени файла.";
        // Ends mid-sentence with «вы хотите» and no trailing space or punctuation. changemade ends
        // the same way.
        Consts.fileexist="Этот файл существует, вы хотите";
        Consts.cantaccesspathbehind="не удается получить доступ к пути позади.";

        Consts.geodeticreference="еодезическая справочная система";
        Consts.minnadatum="(минна датум)";
        Consts.surveying="ГЕОДЕЗИЯ";
        Consts.gnssaccuracy="Точность ГНСС";
        Consts.errorhandling="Обработка ошибок";
        Consts.application="ПРИЛОЖЕНИЕ";
        Consts.undoredospeed="Отменить/повторить скорость";
        Consts.undoredo="Отменить повторить";
        Consts.name1="Имя (фамилия и имя)";
        Consts.accuracy2="Точность";
        Consts.email1="Электронная почта";
        Consts.passwordstr="Пароль";
        Consts.signup="Зарегистрироваться";
        Consts.haveacc="Учетная запись уже есть, авторизуйтесь!!";
        Consts.welcomeUser="Добро пожаловать\nназад, Пользователь";
        Consts.forgetpassword="Забыли пароль?";
        Consts.login="Авторизоваться";
        Consts.notmember="Ещё не участник, зарегистрируйтесь!!";
        Consts.dontshowthisagain="Больше не показывать это";
        Consts.gotit="Хорошо понял";
        Consts.subscriptiondetail="ДЕТАЛИ ПОДПИСКИ";
        Consts.plantype="ТИП ПЛАНА";
        Consts.noplan="Нет плана";
        Consts.purchasestatus="СТАТУС ПОКУПКИ";
        Consts.subscribedby="ПОДПИСАЛСЯ";
        Consts.start="НАЧИНАТЬ";
        Consts.end="КОНЕЦ";

        Consts.dontincludefile="пожалуйста, не указывайте путь к файлу и расширение, только имя файла. " +
                "Также не включайте этот символ _";
        // recentdrawing and computation are each assigned again further down. The later
        // assignments are what remain after get(), and the later recentdrawing text differs from
        // this one in its final character.
        Consts.recentdrawing="Последние рисунки»";
        Consts.pickfile="Выбрать файл";
        Consts.computation="Вычисление";

        Consts.coordinateplothint="Координатный участок, который может автоматически генерировать план съемки...";
        Consts.travacc="Точность хода";
        Consts.bowditchadj="Для закрытия траверсы требуется регулировка дуги";
        Consts.export="Экспорт";
        Consts.textfile="Текстовый файл (.txt)";
        Consts.excelfile="лектронная таблица (.xls)";
        Consts.csvfile="CSV-файл (.csv)";
        Consts.Import="Импорт";

        Consts.recentdrawing="Последние рисунки";
        Consts.computation="Вычисление";
        // cordhint holds exactly the same sentence as coordinateplothint above, as an independent
        // field.
        Consts.cordhint="Координатный участок, который может автоматически генерировать план съемки...";
        Consts.add="ДОБАВЛЯТЬ";
        Consts.list="СПИСОК";
        Consts.control1="Контроль";
        Consts.stn="Точечная деталь";
        Consts.sign_out="Выход";
        Consts.Resetpassword="Сброс пароля";
        Consts.terms="Условия";
        Consts.layout="Макет";
        Consts.INDBRG="Несущий";
        Consts.OFFSET="Компенсировать";
        Consts.NO="НЕТ";
        Consts.removecar="пожалуйста, не указывайте путь к файлу и расширение, только имя файла. " +
                "Также не включайте эти символы _, /,";
        Consts.VIEW="Вид";
        Consts.autocorrect="Исправить автоматически";

        Consts.titleinfo1="Определить, как можно рассчитать количество участков";
        Consts.dimen="ИЗМЕРЕНИЕ";
        Consts.areaperplot="ПЛОЩАДЬ НА УЧАСТОК";
        Consts.metre1="метр";
        Consts.name2="имя";
        Consts.selectlanguage="Выберите язык";
        // changemade is assigned again with identical text just before the method ends. The last
        // assignment is the one that stands.
        Consts.changemade="Изменение внесено. Вы хотите";
        Consts.plotting="заговор";
        Consts.per="за";
        Consts.zoom="увеличение";
        Consts.constant="постоянный";
        Consts.titlesubdetails="ДЕТАЛИ ПОДПИСКИ";
        Consts.titlesubscribeby="ПОДПИСАЛСЯ";
        Consts.subactive="Активный";
        Consts.subexpired="Истекший";
        Consts.titlestatus="ПОЛОЖЕНИЕ ДЕЛ";
        Consts.titleplantype="ТИП ПЛАНА";

        Consts.watch="Посмотрите, как построить маршрут с вашими координатами";
        Consts.whatsapp_not_found="ватсап не найден";
        Consts.subinitalert="Здравствуйте, пользователь, добро пожаловать. Мы хотим сообщить вам, что график координат (совместимый) работает с подпиской. Нажмите «ПОДПИСАТЬСЯ», чтобы подписаться";

        Consts.saved="сохранено";
        Consts.save="Сохранять";
        Consts.not_saved="не сохранен";
        Consts.premium="Премиум";
        Consts.subscribe="Подписаться";
        // The limit of five traverse lines appears as the digit 5 in this text.
        // plottingmorethan5line near the end states the same limit, and neither is tied to a
        // numeric value in this method.
        Consts.unable_to_access_this_feature="У вас нет активной подписки для построения более 5 линий хода и доступа ко всем заблокированным функциям";
        Consts.sign_in="Войти";
        Consts.contact_us="Связаться с нами";
        Consts.your_subscription_has_expired="Срок действия вашей подписки истек.";
        Consts.account_not_found="Учетная запись не найдена";
        Consts.account_deactivated="Аккаунт деактивирован";
        Consts.unsuccessful_authentication="Неудачная аутентификация. Пожалуйста, обновите вашу сеть";
        Consts.loginfraud="Обнаружено мошенничество при входе в систему. Кто-то только что вошел в вашу учетную запись. Войдите, чтобы восстановить свою учетную запись";
        Consts.network_is_off="Сеть отключена. Включите сотовую сеть передачи данных";
        Consts.ok="Хорошо";

        // active holds the same word as subactive above.
        Consts.active="Активный";
        Consts.lifetime="Продолжительность жизни";

        Consts.daily="Ежедневно";
        Consts.weekly="Еженедельно";
        Consts.monthly="Ежемесячно";
        Consts.yearly="Ежегодно";


        Consts.weeklyinterval="недельный интервал";
        Consts.monthlyinterval="интервал в один месяц";
        Consts.yearlyinterval="годовой интервал";
        Consts.subscribing="подписка...";
        Consts.successful="успешный";
        Consts.proceed="Продолжить";
        Consts.processing="обработка...";
        Consts.later="Позже";
        Consts.alert="Тревога";
        Consts.warning="Предупреждение";
        Consts.activate="Активировать";
        Consts.Switch="Выключатель";

        Consts.no_plan="нет плана";
        Consts.not_available="нет в наличии";
        Consts.not_successful="не успешный";
        Consts.not_subscribed="не подписан";
        Consts.refreshed="освеженный";

        Consts.some_one_login="Кто-нибудь просто войдите в систему, указав свой адрес электронной почты и пароль\n" +
                "Вам необходимо войти в систему, чтобы восстановить свою учетную запись";
        Consts.no_account="У вас нет учетной записи. Нажмите «ОК», чтобы активировать";

        Consts.failed="Неуспешный!";
        Consts.not_found="не найдено!!";
        Consts.cant_subscribe_to_yourself="не могу подписаться на себя";
        Consts.sent_password_reset="Письмо для сброса пароля отправлено на вашу электронную почту";

        Consts.notvalidgmail="недействительный адрес Gmail";
        // States a six-character password rule as text only; this method applies no such check.
        Consts.passwordmorethan6digits="пароль должен быть больше 6 символов";
        Consts.sign_in_failed="Войти не удалось! Пожалуйста, проверьте данные и повторите попытку позже.";
        Consts.querrying="вопрошаю...";

        Consts.invalidemail="неверный адрес электронной почты";
        Consts.creating="создание...";
        Consts.empty="пустое поле";

        Consts.New="Новый";

        // Judge these six labels by their text, not their field names: thirdorder and fourthorder
        // hold the two classes of third order, and fifthorder holds fourth order.
        Consts.firstorder="1-й заказ";
        Consts.secondorder1="2-й класс 1";
        Consts.secondorder2="2-й класс 2-го порядка";
        Consts.thirdorder="3-й класс 1";
        Consts.fourthorder="3-й класс класса 2";
        Consts.fifthorder="4-й заказ";
        // These six fields repeat the p1 sentences with digits in place of number words. The two
        // sets are independent copies.
        Consts.any_accuracy="Отображение данных с любой точностью";
        Consts.accuracy_below1="Отображать данные с точностью до 1 метра в пределах сферы положения";
        Consts.accuracy1="Отображать данные только с точностью до 1 метра и ниже в пределах сферы положения";
        Consts.accuracy3="Отображать данные только с точностью до 3 метров и ниже в пределах сферы положения";
        Consts.accuracy5="Отображать данные только с точностью до 5 метров и ниже, в пределах сферы положения";
        Consts.accuracy10="Отображать данные только с точностью до 10 метров и ниже в пределах сферы положения.";

        Consts.checkerror="Проверьте ошибку перед вычислением, нужно меньше знаний о вычислениях";
        Consts.doncheckerror="Не проверяйте ошибку перед вычислением, нужно меньше знаний о вычислениях";
        Consts.undospeedx1="Настройте отмену или повтор, чтобы двигаться со скоростью x1";
        Consts.undospeedx2="Настройте отмену или повтор, чтобы двигаться со скоростью x2";
        Consts.undospeedx5="Настройте отмену или повтор, чтобы двигаться со скоростью х5";
        Consts.undospeedx10="Настройте отмену или повтор, чтобы двигаться со скоростью X10";
        Consts.undospeedx15="Настройте отмену или повтор, чтобы двигаться со скоростью X15";
        Consts.undospeedx20="Настройте отмену или повтор, чтобы двигаться со скоростью X20";
        Consts.undospeedx50="Настройте отмену или повтор, чтобы двигаться со скоростью X50";
        Consts.undoON="Установите отмену или повтор действия в положение ВКЛ";
        Consts.undoOFF="Установите отмену или повтор на ВЫКЛ";
        Consts.inputinfo="По умолчанию приложение автоматически масштабируется для лучшего просмотра и во избежание сбоев из-за очень большой разницы в координатах. Это также помогает избежать перегрузки линий сетки при изменении координат. Таким образом создается новый масштаб\n\n" +
                "Чтобы сохранить текущий масштаб, нажмите на красный значок ниже.";
        Consts.enableundofeature="Пожалуйста, включите функцию отмены в настройках";
        Consts.autoscalingOFF="Автоматическое масштабирование выключено";
        Consts.autoscalingON="Автоматическое масштабирование включено";
        Consts.setcoordinates="О установке координат";
        Consts.append="Добавить";
        Consts.overwrite="Перезаписать";
        Consts.cancel="Отмена";
        Consts.replace="Заменять";

        Consts.noboundarycheck="Нет проверки ошибки проекции границы";
        // The second line of this message is in English. saveimportreq further down mixes the two
        // languages the same way.
        Consts.adjusted="Хоть траверса отрегулирована.\nDo you want to replace existing coordinates?";
        Consts.traverseone="Пройти один";
        Consts.traverse="Траверс";
        Consts.selecttraverse="Выбрать тип хода?";
        Consts.closeloop="замкнутый ход";
        Consts.opentraverse="открытый траверс";

        // noplot, plotsize and traversetype end with a colon. plotsizestr further down holds the
        // plot-size words without one.
        Consts.noplot="НОМЕР ХОДА/УЧАСТКА:";
        Consts.datum="ДАТУМ";
        Consts.noline="БЕЗ ЛИНИИ";
        Consts.plotsize="РАЗМЕР УЧАСТКА:";
        Consts.traversetype="ТИП ХОДА:";
        Consts.morethanonetraverse="Чертеж с более чем одним ходом не поддерживается в этой версии.";
        // The worked example in this text divides land area by 465 square metres per plot. For
        // instance, 2325 m² gives 2325 / 465 = 5 plots. The figure exists only as text, and
        // nothing here computes it.
        Consts.plotdescription="Размер УЧАСТКА - это площадь, нанесенная на карту на земельном участке для определения участка / участка земли в данной географии или месте\n" +
                "Большинство регионов мира устанавливают размер своего участка/лота, поскольку не существует УЧАСТКА/УЧАСТКА стандартного размера. Участок/участок земли может составлять 1/4 акра, акр или 100 акров. Иногда это зависит от размера участка. областей, чем больше область, тем больше размер участка/лота." +
                "Например, если площадь участка составляет 465 кв.м.\n" +
                "Таким образом; № участка = Площадь земли/465\n\n" +
                "ОБЛАСТЬ/ГЕОГРАФИЯ/МЕСТОПОЛОЖЕНИЕ изображает местоположение, которое использует расчет графика.\n\n" +
                "ПРИМЕЧАНИЕ:\n" +
                "1. Расчет основан на прямоугольном/квадратном графике.\n" +
                "2. Сюжет в некоторых странах обычно называют Лотом.\n" +
                "3. Если в вашем регионе не используются прямоугольные или квадратные участки, пожалуйста, закройте эту страницу.";

        Consts.createrd="СОЗДАТЬ ДОРОГУ";
        Consts.refresh="Обновить";
        Consts.point="точки";
        Consts.locationturnoff="Служба определения местоположения отключена, включите определение местоположения на вашем устройстве";
        Consts.pause="Пауза";
        Consts.play="Играть";
        Consts.errorlog="Журнал ошибок";
        Consts.loaded="загружен";
        Consts.selected="Выбрано";
        Consts.initialising="Инициализация...";

        Consts.accuracystr="Точность";
        Consts.none="Никто";
        Consts.yes="Да";
        Consts.no="Нет";
        Consts.accsettonone="Невозможно выполнить это действие, точность не задана";
        Consts.resumeGnss="Приемник GNSS возобновлен";
        Consts.waitingforgnss="В ожидании ГНСС";
        // pauseGnss holds the same text as waitingforgnss on the line above.
        Consts.pauseGnss="В ожидании ГНСС";
        Consts.notinitialised="не инициализирован";
        Consts.notgenerated="еще не сгенерировано";
        Consts.coordinateaddedreq="Координата добавлена\nпродолжить добавление координат?";
        Consts.filenotfoundsavefile="Файл не найден, сохраните файл и повторите попытку";
        Consts.unabletocarryoutaction="Невозможно выполнить это действие";
        Consts.loading_error="ошибка обработки";

        Consts.invalidname="Неверное имя";
        Consts.above="выше";

        // thirdorder1 and thirdorder2 spell out the same two third-order classes that thirdorder
        // and fourthorder hold in shorter form.
        Consts.thirdorder1="Третий порядок класса 1";
        Consts.thirdorder2="Третий порядок класса 2";
        Consts.account_deactivate="деактивирован";
        Consts.turnON="Включать";
        Consts.turnOFF="Выключать";

        // STN_FROM and TO_STN express the same from and to stations as frmpt and tp earlier, in
        // shortened uppercase form.
        Consts.STN_FROM="СТН ОТ";
        Consts.TO_STN="ДО СТН";
        Consts.BEARING="НЕСУЩИЙ";
        Consts.DISTANCE="РАССТОЯНИЕ";
        Consts.NORTHINGS="НОРТИНГС";
        Consts.EASTINGS="ИСТИНГС";
        Consts.DN="ДН";
        Consts.DE="ДЕ";
        Consts.CORRDE="ИСПРАВЛЕНИЕ (ДЕ)";
        Consts.CORRDN="ИСПРАВЛЕНИЕ (ДН)";
        Consts.TRAVERSEACC="ТОЧНОСТЬ ТРАВЕРСА";

        Consts.total="ОБЩИЙ";
        Consts.metre="Метр:";
        Consts.metrel="м²";
        Consts.acre="Акр:";
        Consts.acrel="aкр:";
        Consts.accurate="ТОЧНЫЙ";
        Consts.area="ОБЛАСТЬ";
        Consts.hectare="Га:";
        Consts.hestr="он";

        Consts.plot="Сюжет";
        Consts.plotsizestr="РАЗМЕР УЧАСТКА";
        Consts.misclosurereq="По крайней мере, у траверса есть ошибка\nКоординатный график хотел бы использовать регулировку дуги в ходе(ах)";
        Consts.applyall="Применить ко всему";
        Consts.showfulladj="Показать корректировку";
        Consts.skip="Пропускать";
        Consts.adjustedstr="НАСТРОЙКА";
        Consts.unadjustedstr="НЕРЕГУЛИРОВКА";
        // Every order suffix except lessfourthorderoutput begins with a space, so it can follow
        // other text directly. lessfourthorderoutput starts with its opening parenthesis instead.
        Consts.lessfourthorderoutput="(Работа меньше, чем четвертого порядка). Траверс требует повторного осмотра";
        Consts.fourthorderoutput=" (Работа четвертого порядка)";
        Consts.thirdorder2output=" (Работа третьего порядка 2)";
        Consts.thirdorder1output=" (Работа третьего порядка 1)";
        Consts.secondorder2output=" (Работа второго порядка 2)";
        Consts.secondorder1output=" (Работа второго порядка 1)";
        Consts.firstorderoutput=" (Работа Первого Ордена)";

        Consts.adjust="регулировать";
        Consts.clicktocheck="Нажмите, чтобы проверить в строке";
        Consts.no_traverse_to_adjust="Нет траверсы для регулировки";
        Consts.stopped="остановлен";
        Consts.resurvey="Если вы хотите работать с более высокой точностью, отмените и проведите повторный осмотр";
        // Padded with a space on both sides, so joining a name, this value and another name gives
        // for example «A к B».
        Consts.to=" к ";
        Consts.deactivate="Деактивировать";

        // resurvey1 to resurvey5 are pieces of one report. resurvey1 stops at the ratio prefix
        // «1:», resurvey3 ends at a colon and resurvey4 ends with a space, so each reads as
        // complete only with text after it. resurvey1 names a minimum of 1:2500.
        Consts.resurvey1="Этот траверс не закрылся. Следует отметить следующие детали\n\n" +
                "РЕГУЛИРОВКА: Регулировка по Боудичу\n" +
                "МИНИМАЛЬНАЯ ТОЧНОСТЬ: 1:2500\n" +
                "ТОЧНОСТЬ ПЕРЕМЕЩЕНИЯ: 1:";
        Consts.resurvey2="ПОРЯДОК РАБОТЫ: Нет\n" +
                "ДЕТАЛИ: Этот ход не входит ни в один порядок работы, так как он ниже минимально допустимой невязки или точности, поэтому ход необходимо повторить. Если вы считаете иначе, вы все равно можете отменить или скорректировать";
        Consts.resurvey3="ПОРЯДОК РАБОТЫ:";
        Consts.resurvey4="ДЕТАЛИ: Этот ход будет скорректирован с помощью ";
        Consts.resurvey5="поскольку допустимая неточность или точность попадает в этот порядок";
        Consts.errorspace="Пробел не должен быть выше координаты или азимута и линии расстояния\n";
        Consts.errorpointmissing="Точечная деталь отсутствует\n\n";
        Consts.errorendmissing="Координаты востока и севера или азимут и расстояние отсутствуют\n\n";
        Consts.errorebmissing="Восточные координаты или азимут отсутствуют\n\n";
        Consts.errornbmissing="Север или расстояние отсутствует.\n\n";
        Consts.errorsuccessivepoint="Два последовательных имени точки не должны совпадать\n";
        Consts.errorsuccessivedata="Два последовательных данных не должны совпадать\n";

        Consts.errortraversemorethanoneline="Название хода не должно занимать более одной строки.\n";
        // Ends with a format heading and a newline, so anything appended after it starts on the
        // next line.
        Consts.errortraverseabove="Координатный график допускает запись названия вашего хода или графика над координатами или пеленгами и расстояниями\n\n" +
                "Образец формата\n";

        Consts.controlbtw="Контроль не должен быть виден между координатными линиями. Он должен быть написан над или под координатами станции или пеленгами/расстояниями хода.\n";
        Consts.erroreastnonnumerical="На Востоке найдена нечисловая координата. Координата должна быть числовой\n";
        Consts.errornorthnonnumerical="Найдена нечисловая координата в северной точке. Координата должна быть числовой\n";

        // erroroutofbound1 to erroroutofbound4 are fragments meant for numbers to be placed
        // between them. Joining erroroutofbound1, 100, erroroutofbound2, 200, erroroutofbound3 and
        // erroroutofbound4 reads «… от 100м к200м» followed by a newline.
        Consts.erroroutofbound="Указанные координаты выходят за допустимые пределы.\n";
        Consts.erroroutofbound1=" определено для северного направления от ";
        Consts.erroroutofbound2="м к";
        Consts.erroroutofbound3="м";
        Consts.erroroutofbound4="\n";

        // errornotreducedbrg and errorimproperbrgformat share one example line. It shows a
        // quadrant bearing in decimal degrees and one in degrees, minutes and seconds.
        Consts.errornotreducedbrg="Неверный формат подшипника. Уменьшенный подшипник оканчивается на E или W\n" +
                "Например, N24.688E ИЛИ S24 34 54 Вт\n";

        Consts.errorimproperbrgformat="Неверный формат подшипника. Уменьшенный азимут начинается с N или S\n" +
                "Например, N24.688E ИЛИ S24 34 54 Вт\n";
        Consts.errorbrgnotorganised="Подшипник неправильно установлен\n";

        // The limits named in this group are quadrant angles up to 90°, whole-circle angles within
        // 0° to 360°, and minutes and seconds up to 59. These exist only as message text, and
        // get() performs no such check.
        Consts.errordegmorethan90="Неправильный формат квадрантного подшипника. Угол не должен превышать 90°\n";
        Consts.errorminmissing="Неправильный формат пеленга. Пропущена минута\n";
        Consts.errorsecmissing="Неправильный формат подшипника. Отсутствует секунда\n";
        Consts.errordegmissing="Неправильный формат подшипника. Отсутствует градус\n";
        Consts.errordegnotnumerical="Неправильный формат подшипника. Степень должна быть числовой\n";
        Consts.errordegnotpositivenum="Неправильный формат подшипника. Градус должен быть положительным числом\n";
        Consts.errordegmorethan360="Неправильный формат азимута. График координат не может принимать любой градус окружности, который не находится в пределах [0°-360°]\n";
        Consts.errorminnonnumerical="Неправильный формат азимута. Минуты должны быть числовыми\n";
        Consts.errorminnotpositive="Неверный формат пеленга. Минуты должны быть положительным числом\n";
        Consts.errorminmorethan59="Неправильный формат азимута Минута не должна превышать 59\n";
        Consts.errorbrgnonnumerical="Неверный формат подшипника. Подшипник должен быть числовым\n";
        Consts.errorsecnonnumerical="Неправильный формат подшипника. Секунда должна быть числовой\n";
        Consts.errorsecmorethan59="Неправильный формат пеленга. Секунда не должна превышать 59\n";
        // Built from Consts.deg, which get() never sets. The degree sign in this message is
        // whatever deg holds when the line runs, and if deg is null, Java string concatenation
        // inserts the word null.
        Consts.errorbrgshowsign="Неправильный формат подшипника. Подшипник должен иметь знак градуса. Например, 23,686"+ Consts.deg +"\n";
        Consts.errorbrgnotnumerical="Неправильный формат азимута. Азимут должен быть числовым\n";
        Consts.errorbrgmorethan90="Неправильный формат квадрантного подшипника. Угол наклона не должен превышать 90°\n";
        Consts.errorbrgmorethan360="Неправильный формат подшипника полного круга. Угол поворота не должен превышать 360°\n";
        Consts.errordistnotnumerical="На расстоянии найден нечисловой символ. Расстояние должно быть числовым\n";
        Consts.externalstoragepermision="Для сохранения и чтения файлов требуется разрешение на внешнее хранилище";
        Consts.settingspermission="Перейти к настройкам и включить разрешения";
        Consts.saveimportreq="Успешно импортировано\nDo you want to save this drawing?";
        Consts.getstarted="НАЧАТЬ";
        Consts.notclosedloop="Траверс замкнут. Он не нуждается в регулировке или не является замкнутым ходом.";

        Consts.VEW1="Режим просмотра установлен";
        Consts.EDI1="Установлен режим редактирования";
        Consts.maxselreached="Достигнут максимальный выбор";
        Consts.checkboundaryproj="проверяет граничную проекцию";
        Consts.minselreached="Достигнут минимальный выбор";
        Consts.lineforborder="Тип линии реализован на границе или исходной оси";
        // Contains two U+200B zero-width spaces before «ломаная». They are invisible when shown
        // but are part of the string.
        Consts.setbrokenline="Установлена \u200b\u200bломаная линия";
        Consts.removebrokenline="Прерывистая линия удалена";
        Consts.rotationnotforborder="Вращение в настоящее время не реализовано на границе или исходной оси»";
        Consts.pointatcentre="точка находится в центре. Нажмите либо на правый фокус, либо на левый фокус";
        // Reassigns papersize, replacing the earlier value that had no colon. After get(), the
        // field ends with a colon.
        Consts.papersize="РАЗМЕР БУМАГИ:";
        Consts.plottingmorethan5line="прорисовка более 5 строк является платной функцией";
        // ON and OFF hold the same two words as the undo_redo and error_handling slots set
        // earlier, as separate literals.
        Consts.ON="НА";
        Consts.by="К";
        Consts.OFF="ВЫКЛЮЧЕННЫЙ";
        Consts.min2line="Требуется минимум две строки";
        Consts.saveas="Сохранить как";
        Consts.quit="Покидать";
        Consts.changemade="Изменение внесено. Вы хотите";



    }
}
