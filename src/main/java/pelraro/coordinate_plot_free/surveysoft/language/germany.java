/*
 * Fills the shared static text fields of Consts with German user-interface strings through a
 * single call to get, which runs top to bottom and assigns each field a literal. Nothing is
 * returned, so get must run before any code reads these fields from Consts. Most fields receive a
 * fixed literal. A few entries are built from other Consts fields at the moment their line runs.
 * Several array slots are filled by index, so those arrays must already exist with enough slots.
 * Fields not assigned here keep whatever value they held before the call.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Holds no state of its own; its one static method writes straight into Consts, so no instance is
 * needed to switch the text.
 */
public class germany {

    /**
     * Assigns every string in a fixed order and returns nothing. The order matters in two ways: an
     * entry built from another Consts field reads that field's value when its line runs, and a
     * field assigned twice ends with the later literal. A repeated call writes the same literals
     * and rebuilds the composed entries. If an indexed array is null, it throws
     * NullPointerException. If an array is shorter than the highest slot written, it throws
     * ArrayIndexOutOfBoundsException. Either way, fields after the failing assignment keep their
     * previous values.
     */
    public static void get(){


        // Each plain assignment from here on stores a reference to a string literal, so it cannot
        // fail and needs no other field to be set first.
        Consts.loading ="Wird geladen";


        // The two embedded newlines around "ODER" split the prompt into three lines: the watch
        // option first, the subscribe option last.
        Consts.alarmmsg="Lieber Benutzer, Sie befinden sich im kostenlosen Modus. Um mit der Freemium-Funktion fortzufahren und achtzig Prozent Premium-Plottools freizuschalten, klicken Sie auf ANSEHEN, um mindestens zehn bis zwanzig Sekunden Videoanzeige anzusehen.\nODER\nKlicken Sie auf ABONNIEREN, um auf alle Funktionen zuzugreifen";
        // The newline puts the ten-minute duration on its own second line beneath the
        // congratulation.
        Consts. alarmduration= "Herzlichen Glückwunsch!! Sie haben jetzt Zugriff auf neunzig Prozent Plottools und hundert Prozent kostenlose Funktionen.\nDauer: Zehn Minuten";
        // Variant of alarmmsg that offers only the watch option; it ends in two newlines, so any
        // text appended to it starts after a blank line.
        Consts.alarmmsg1="Lieber Benutzer, wissen Sie, dass Sie jetzt erstaunliche neunzigprozentige Premium-Plottools freischalten können? Klicken Sie auf ANSEHEN, um eine mindestens zehn bis zwanzig Sekunden lange Videoanzeige anzusehen.\n\n";

        // Caption for the watch action; it is an independent field from the prompts above, so
        // changing one does not change the others.
        Consts. watchad=  "Werbung ansehen";

        // The scale limits of five hundred and one thousand appear only as spelled-out words
        // inside the text, so no numeric limit is available from this field.
        Consts. scalereq="Skalen unter fünfhundert oder über eintausend sind ausschließlich für Premium-Benutzer. Bitte abonnieren.";


        //parcellation
        Consts.  removeparcellationmode=  "Parzellierungsmodus entfernt.";
        // roughcal and roughcal1 hold identical literals, but they are separate fields, so editing
        // one leaves the other as it was.
        Consts. roughcal= "Parzellierungssatz für grobe Berechnung. Sie können die Teilerrichtung mithilfe der Dreh- oder Umschalttaste anpassen. Klicken Sie dann zurück auf das Parzellierungssymbol.\nUm alle Parzellierungsmodi zu entfernen, klicken Sie auf die Escape-Taste.";
        // The newline separates the parcellation instructions from the line that explains how to
        // leave every parcellation mode.
        Consts. roughcal1= "Parzellierungssatz für grobe Berechnung. Sie können die Teilerrichtung mithilfe der Dreh- oder Umschalttaste anpassen. Klicken Sie dann zurück auf das Parzellierungssymbol.\nUm alle Parzellierungsmodi zu entfernen, klicken Sie auf die Escape-Taste.";

        //copying
        Consts.   copystr= "Kopiermodus eingestellt. Klicken Sie auf ein beliebiges Popup-Symbol, um das Kopieren oder Ausschneiden usw. festzulegen, und berühren Sie dann eine beliebige Stelle auf dem Bildschirm.";

        //linetouch
        Consts.  activatelinetouch=  "Festnetzmodus aktiviert.";
        // Paired with activatelinetouch; the two texts differ only in their last word, one for
        // switching on and one for switching off.
        Consts.deactivatelinetouch=  "Festnetzmodus deaktiviert.";


        // First value of getstartedvideo. A longer literal is assigned to the same field further
        // down, and because get runs top to bottom, that later text is the one left in place when
        // get returns.
        Consts.   getstartedvideo= "Coordinate Plot ist eine mobile App, mit der Sie schnell und automatisch einen professionellen Vermessungsplan erstellen können.Sie können damit Traversen, mehrere Traversen und Layoutentwürfe in einem Plan darstellen, der genaue Größe, Fläche, Umfang und Form des Grundstücks anzeigt.\n\nSehen Sie sich zunächst an, wie Sie einen schnellen Umfrageplan erstellen.";

        //period
        Consts.  months= "Monate";
        // Period vocabulary: singular and plural month words, with the number words one, three and
        // six spelled out rather than given as digits.
        Consts.   month= "Monat";
        Consts.   one= "eins";
        Consts.   three= "drei";
        Consts.  six= "sechs";
        // Lifetime payment caption; lifetime further down holds a separate, shorter word for the
        // same idea.
        Consts. payonce=   "Zahlen Sie einmal fürs Leben";
        Consts. comingsoon = "Demnächst";
        Consts.  day= "Tag";
        Consts.   interval= "Intervall";


        // Captions for showing every bearing and every distance, plus the bare "show" verb, which
        // is kept as its own field.
        Consts. showallbearings=  "Alle Lager anzeigen";
        Consts. showalldistances=  "Alle Entfernungen anzeigen";
        Consts.  show=  "Zeigen";


        Consts.linenomeet= "Zeilen wurden nicht verbunden";
        Consts.reviewcurve=  "Kurvenpunkte überprüfen oder bearbeiten";
        // The trial length is written in words; the later getstartedvideo text also speaks of a
        // three-day trial, and the two must be edited together to stay consistent.
        Consts.   freetrial= "DREI TAGE KOSTENLOSE TESTVERSION";
        Consts. startmoveorigin=  "Verwenden Sie die Navigationstasten, um Pflanzen im Raum zu bewegen. Um zum Normalmodus zurückzukehren, berühren Sie diese Schaltfläche erneut.";

        Consts. second= "Zweite";
        Consts.   increment= "Zuwachs";
        // Static and dynamic data labels, each carrying its accuracy note in parentheses inside
        // the same string.
        Consts.staticacc= "Statische Daten (genau)";
        Consts.dynamicacc=  "Dynamische Daten (weniger genau)";
        // The newline separates the note about the default certification from the keep-or-default
        // choice. bordermaintain and borderdefault, set right after, are separate fields, so
        // editing the names quoted inside this text does not change those captions.
        Consts. borderreq =  "Diese Grenzvorlage enthält eine offizielle Standardzertifizierung. Sie können den Inhalt später bearbeiten.\nUm Ihren vorherigen Plan und Ihre Zertifizierungsdetails beizubehalten, klicken Sie auf „Behalten“. Um diese Grenzansichtszertifizierung zu verwenden, klicken Sie auf „Standard";
        Consts.  bordermaintain = "Pflegen";
        Consts.  borderdefault= "Standard";
        Consts.  scan= "Scan";
        Consts.    clear= "Klar";
        Consts.certinfo= "Zertifizierung";
        Consts.  plan="Planen";
        Consts.   curve= "Kurve";
        // bearing and distance are set here and assigned again further down; bearing then becomes
        // "Richtung", so the value left after get is the later one.
        Consts.bearing= "Lager";
        Consts.distance= "Distanz";
        Consts.  cadastral= "Kataster";
        Consts.  copy= "Kopieren";
        Consts.  red= "Rot";
        // grid is assigned again further down with the same literal, so either assignment alone
        // gives the same result.
        Consts.   grid= "Netz";
        Consts.information= "Information";

        // A second set of number words, separate from one and three above, even though they hold
        // the same text "eins" and "drei".
        Consts.  fone="eins";
        Consts.  ftwo="zwei";
        Consts.  fthree="drei";

        // Message for returning to the app's launch state.
        Consts.tolunchstate=  "Zum App-Lunch-Status zurückgekehrt";


        Consts.   travshadebug =  "Die Traverse-Schattierung wird derzeit behoben. Sie wird in der nächsten Version verfügbar sein.";


        // Store-authentication failure text that tells the user to uninstall and reinstall; a
        // single sentence pair with no line breaks.
        Consts.   googleauth= "Google Play-Authentifizierung fehlgeschlagen. Sie müssen diese App deinstallieren und erneut im Play Store installieren.";
        Consts.  rateapp=  "Wenn Ihnen Coordinate Plot gefällt, nehmen Sie sich bitte einen Moment Zeit, um es im Play Store zu bewerten.";
        Consts.   invalidpurchase= "Ungültiger Kauf";
        Consts.  pending="Ausstehend";
        Consts.   refunded="Erstattet";
        Consts.subnotsupported="Leider wird das Abonnement nicht unterstützt. Bitte aktualisieren Sie den Play Store.";

        Consts.   seldetailine= "Wählen Sie eine Detaillinie, keine Polygonzuglinie";
        Consts.   selmeetingline= "Wählen Sie eine Besprechungslinie aus";


        // Must be assigned before the gps_accuracy entries below, because they concatenate meter's
        // current value. If this assignment moved below them, those entries would keep whatever
        // meter held before get ran. metre1 and metre are separate fields with their own
        // spellings.
        Consts.meter= "meter";


        // p1 fills slots 0 through 5, so the array needs at least six slots. They line up by index
        // with gps_accuracy below. Slot 0 is for any accuracy ("Keiner"), slot 1 is for under one
        // metre ("0,99"), and slots 2 to 5 are for 1, 3, 5 and 10 metres. For example, index 3
        // pairs "3 meter" with the description of data at 3 metres and below.
        Consts. p1[ 0] = "Daten mit beliebiger Genauigkeit anzeigen";
        Consts. p1[ 1] = "Anzeigen von Daten mit einer Genauigkeit von weniger als 1 Meter innerhalb des Positionsbereichs";
        Consts. p1[ 2] = "Anzeigen von Daten nur mit einer Genauigkeit von 1 Meter und darunter innerhalb des Positionsbereichs";
        Consts. p1[ 3] = "Anzeigen von Daten nur mit einer Genauigkeit von 3 Metern und darunter innerhalb des Positionsbereichs";
        Consts. p1[ 4] = "Zeigen Sie Daten nur mit einer Genauigkeit von 5 Metern und darunter innerhalb des Positionsbereichs an.";
        Consts. p1[ 5] = "Zeigen Sie Daten nur mit einer Genauigkeit von 10 Metern und weniger innerhalb des Positionsbereichs an.";
        // p2 needs two slots. Slot 0 describes checking errors before calculation and slot 1
        // describes not checking, matching error_handling, where slot 0 is "AN" and slot 1 is
        // "AUS".
        Consts. p2[ 0] = "Fehler vor der Berechnung prüfen, weniger Rechenkenntnisse erforderlich";
        Consts. p2[ 1] = "Überprüfen Sie Fehler nicht vor der Berechnung, Sie benötigen weniger Rechenkenntnisse";
        // p3 needs seven slots, one per speed multiplier: ×1, ×2, ×5, ×10, ×15, ×20, ×50. These
        // use the multiplication sign ×, unlike the undospeedx fields further down, which use the
        // letter x.
        Consts. p3[ 0] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von ×1 zu bewegen.";
        Consts. p3[ 1] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von ×2 zu bewegen.";
        Consts. p3[ 2] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit einer Geschwindigkeit von ×5 zu bewegen.";
        Consts. p3[ 3] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit einer Geschwindigkeit von ×10 zu bewegen.";
        Consts. p3[ 4] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit einer Geschwindigkeit von ×15 zu bewegen.";
        Consts. p3[ 5] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von ×20 zu bewegen.";
        Consts. p3[ 6] = "Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von ×50 zu bewegen.";
        // p4 needs two slots. Slot 0 turns undo and redo on and slot 1 turns them off, in the same
        // order as the "AN" and "AUS" in undo_redo.
        Consts. p4[ 0] = "Rückgängig oder Wiederherstellen auf EIN setzen";
        Consts. p4[ 1] = "Rückgängig oder Wiederherstellen auf AUS setzen";




        // gps_accuracy needs six slots. Slot 0 is the word for none and carries no unit. Slots 1
        // to 5 join a number, a space and Consts.meter, so with meter set to "meter", slot 1
        // becomes "0,99 meter" and slot 5 becomes "10 meter". The decimal comma in 0,99 is plain
        // text; nothing here parses it as a number.
        Consts. gps_accuracy[ 0] = "Keiner";
        Consts. gps_accuracy[ 1] = "0,99 "+Consts.meter;
        Consts. gps_accuracy[ 2] = "1 "+Consts.meter;
        Consts. gps_accuracy[ 3] = "3 "+Consts.meter;
        Consts. gps_accuracy[ 4] = "5 "+Consts.meter;
        Consts. gps_accuracy[ 5] = "10 "+Consts.meter;



        // undo_redo needs two slots, "AN" at 0 and "AUS" at 1; error_handling below uses the same
        // two words in the same order.
        Consts. undo_redo[ 0] = "AN";
        Consts. undo_redo[ 1] = "AUS";

        // undo_speed needs at least 7 slots. The entries are bare digits with no unit or "x",
        // in the same order as p3.
        Consts. undo_speed[ 0] = "1";
        // Paired with p3 by index: slot 4 holds "15" while p3 slot 4 describes ×15. The digits are
        // stored as text, so any numeric use has to convert them first.
        Consts. undo_speed[ 1] = "2";
        Consts. undo_speed[ 2] = "5";
        Consts. undo_speed[ 3] = "10";
        Consts. undo_speed[ 4] = "15";
        Consts. undo_speed[ 5] = "20";
        Consts. undo_speed[ 6] = "50";

        // error_handling needs two slots; its words are separate literals from those in undo_redo,
        // even though the text is identical.
        Consts. error_handling[ 0] = "AN";
        Consts. error_handling[ 1] = "AUS";
        // calculate and computation both hold "Berechnung", but they are distinct fields, so a
        // change to one does not reach the other.
        Consts. calculate=   "Berechnung";


        // Prompt for recovering the last traverse after an unexpected removal, phrased as a
        // yes-or-no question to the user.
        Consts. retrieveunsaveddata= "Letzte Traverse wurde unerwartet entfernt. Möchten Sie sie abrufen";
        Consts. viainternet=    "Netzwerk";
        Consts. viaotherapp=    "andere Anwendungen";
        Consts.redcopy=   "Rote Kopie";
        Consts. compact=    "kompakt";
        // Second and final value of getstartedvideo. It repeats the first text and inserts a
        // paragraph about free and premium features and a three-day trial before the closing
        // sentence. Paragraphs are separated by blank lines made with two newlines.
        Consts.   getstartedvideo = "Coordinate Plot ist eine mobile App, mit der Sie schnell und automatisch einen professionellen Vermessungsplan erstellen können.Sie können damit Traversen, mehrere Traversen und Layoutentwürfe in einem Plan darstellen, der genaue Größe, Fläche, Umfang und Form des Grundstücks anzeigt.\n\nDie App verfügt sowohl über Freemium- als auch über Premium-Funktionen. Um auf die Premium-Funktion zuzugreifen, erhalten Sie vor dem Abonnement eine dreitägige kostenlose Testversion.\n\nSehen Sie sich zunächst an, wie Sie einen schnellen Umfrageplan erstellen.";
        Consts. titleorderid= "AUFTRAGSNUMMER";
        // Two-part instruction for adjusting boundary labels; a single newline separates the
        // action from how to carry it out with the degree, minute or distance icons.
        Consts. adjustbrgdiststn= "Sie werden Positionierungs- und Textgrößen-Aktionen an Grenzbeschriftungen durchführen.\nEntfernen Sie dieses Dialogfeld und klicken Sie entweder auf Grad-, Minuten- oder Entfernungssymbole, die die Rotationstasten ersetzen, um die Beschriftungspositionierung und Textgrößenänderung durchzuführen.";
        // Shorter companion to adjustbrgdiststn; two newlines put the text-size instruction after
        // a blank line.
        Consts.adjustbrgdiststn1= "Um die Beschriftungsposition dieser Funktion anzupassen, verwenden Sie die Richtungstasten.\n\nUm die Peilungs- und Entfernungstextgröße zu ändern, verwenden Sie die DICKE-Symbole.";
        Consts.playstorenotsupported="Abonnement nicht unterstützt. Bitte aktualisieren Sie den Anwendungsspeicher";

        // Enable and disable pair for plotting at the boundary centre; both end with a double
        // exclamation mark as part of the literal.
        Consts.plottingatcentre=  "Plotten im Grenzzentrum, aktiviert!!";
        Consts.plottingnotatcentre=  "Plotten in Grenzmitte, deaktiviert!!";


        Consts.  added= "Hinzugefügt";

        Consts.     donremovelasttrav= "Letzte Traverse darf nicht entfernt werden";

        // Account-not-found and authentication-failed messages; both are plain sentences with no
        // placeholders to fill.
        Consts.   nocordacc="Ihr Coordinate-Plot-Konto wurde auf diesem Gerät nicht gefunden. Sie können sich anmelden oder registrieren oder das Google-Konto weiterhin verwenden.";
        Consts.opencordacc="Authentifizierung fehlgeschlagen!!. Sie müssen ein Konto bei Coordinate Plot eröffnen, um diese Funktion nutzen zu können.";

        // Check results for the first and second account, each ending after a colon with the word
        // "geprüft".
        Consts.    firstaccchecked= "Erstes Konto: geprüft";
        Consts.     secondaccchecked= "Zweites Konto: geprüft";

        Consts.   reload= "Neu laden";


        // error2line ends with a newline, like the other error texts, so it can be stacked among
        // them. min2line carries the same meaning without a newline, for standalone use.
        Consts.error2line= "Es werden mindestens zwei Datenzeilen benötigt.\n";
        Consts.      min2line= "Mindestens zwei Zeilen sind erforderlich";
        // Refusal to delete a referenced traverse; the second sentence tells the user to move the
        // origin axis to the next traverse.
        Consts.   shifttrav= "Sie dürfen einen referenzierten Polygonzug nicht löschen. Ursprungsachse zum nächsten Polygonzug verschieben";

        Consts.selectaline="Wählen Sie eine Zeile aus.";
        // Help prompts for join and trim: one for choosing a traverse point, one for choosing a
        // line to join, and one for touching an intersecting line.
        Consts. startjoinpthelp= "Wählen Sie einen Polygonzugpunkt zum Verbinden aus.";
        Consts. startjoinhelp= "Wählen Sie eine Linie aus, der Sie beitreten möchten.";
        Consts. starttrimhelp= "Berühre eine Linie, die diese Linie schneidet.";

        Consts.      focus= "Fokus";
        Consts.touch= "Berühren";
        Consts. join = "Verbinden";
        Consts.  trim = "Trimmen";

        // Reassigns grid with the same "Netz" literal set earlier, so the field's final text is
        // unchanged. selectgridborder is a separate full-sentence hint.
        Consts.  grid= "Netz";
        Consts.  selectgridborder = "Rasterrand auswählen, um diese Funktion zu verwenden.";
        Consts.  bartcentre=    "Center";

        Consts.  coordinate=    "Koordinate";
        Consts.     east=    "Ost";
        Consts.    north=    "Norden";
        // Replaces the "Lager" set earlier with "Richtung", and this later value remains after
        // get. distance is reassigned with the same text it already held. INDBRG and BEARING keep
        // their own "Lager"-based captions independently.
        Consts.     bearing=    "Richtung";
        Consts.     distance=    "Distanz";
        // CM holds the full word for centimetre rather than an abbreviation.
        Consts.    CM=    "Zentimeter";
        Consts. selection =   "Auswahl";

        Consts.     degree=    "Grad";
        Consts.    minute=   "Minute";

        // namestr, name1 and name2 are three separate name captions: lowercase, full
        // surname-and-first-name form, and capitalised short form.
        Consts.  namestr="name";

        Consts.  reset=    "Zurücksetzen";
        Consts.  size=   "Größe";
        Consts.  showallbearingsanddistance=   "Alle Peilungen und Entfernungen anzeigen";
        Consts. showalltraversename=   "Alle Traversenpunktnamen anzeigen";


        Consts. unselect=   "Auswahl aufheben";
        Consts.and= "Und";
        Consts.  apply=    "anwenden";
        Consts. thickness=  "Dicke";
        Consts. beacon =   "Leuchtfeuer";
        Consts.     display=   "Anzeige";


        // The minimum of 1 in this message is prose; nothing here supplies it as a numeric bound.
        Consts.travlegmiminimum = "Querschenkel sollten größer als 1 sein";
        Consts.notimpyettrav= "Aktion noch nicht implementiert auf Traverse-Linien";
        Consts.  notimpyetpolygon  = "Aktion für Polygonauswahl noch nicht implementiert";

        Consts. selectcurrency= "Währung wählen";
        // cancelsub is a standalone instruction. subscriptionsuccessful ends with a space and
        // subscriptionsuccessful1 starts with a newline, so joining them in that order puts the
        // cancellation hint on its own line.
        Consts.  cancelsub= "Um dieses Abonnement zu kündigen, überprüfen Sie Ihren von FLUTTERWAVE gesicherten Zahlungsbeleg in Ihrer E-Mail, um zu kündigen.";
        Consts.   subscriptionsuccessful=  "Abonnement war erfolgreich und Zahlungsbestätigung wurde per Flutterwave an Ihre E-Mail gesendet ";
        Consts.   subscriptionsuccessful1=  "\nÜberprüfen Sie für eine zukünftige Kündigung des Abonnements diesen Zahlungsbeleg in Ihrer E-Mail.";
        // Ends with "von " and a trailing space, so a sender can be appended directly, for example
        // receivingdrawingreq + sender. receivingdrawingreq1 holds the separate follow-up question
        // about importing the drawing.
        Consts.   receivingdrawingreq =  "Eine Polygonzugzeichnung wird gesendet von ";
        Consts.   receivingdrawingreq1 =  "Möchten Sie diese Zeichnung in dieses Projekt importieren?";



        // Each currency label combines the currency name, its three-letter ISO 4217 code in
        // parentheses and its symbol. US, Canadian and Australian dollars all use "$", so only the
        // code in parentheses tells them apart.
        Consts.usa_currency="US-Dollar (USD) $";
        Consts.europe_currency ="Euro (EUR) €";
        Consts.britain_currency="Britische Pfund (GBP) £";
        Consts. nigeria_currency="Nigerianische Naira (NGN) ₦";
        Consts. india_currency="Indische Rupie (INR) र";
        Consts. indonesia_currency="Indonesische Rupiah (IDR) Rp";
        Consts. kenya_currency="Kenianischer Schilling (KES) Ksh";
        Consts. philipines_currency="Philippinischer Peso (PHP) ₱";
        Consts. brazil_currency="Brasilianischer Real (BRL) R$";
        Consts.   japan_currency="Japanischer Yen (JPY) ¥";
        Consts.   canada_currency="Kanadischer Dollar (CAD) $";
        Consts. australia_currency="Australischer Dollar (AUD) $";
        // Two paragraphs separated by a blank line: the first offers contact for assisted sign-up,
        // the second points to self sign-up.
        Consts.banktransfer = "Wenn Sie möchten, dass wir uns für Sie anmelden, klicken Sie auf die Kontaktschaltfläche.\n\nUm sich selbst anzumelden, klicken Sie auf die Schaltfläche Abonnieren";
        Consts.cancelsub1="Abonnement kündigen";




        Consts.   subscription="Abonnement";



        // undofilelistcheck ends with a space and undofilelistcheck1 starts with a space, so the
        // pair wraps a count. With 40 between them, the text reads "Du hast ungefähr 40 Daten der
        // Undo-Liste zeichnen…". The second piece also carries a line break before its closing
        // question.
        Consts.    undofilelistcheck = "Du hast ungefähr ";
        Consts.    undofilelistcheck1 = " Daten der Undo-Liste zeichnen. Möglicherweise belegt dies Speicherplatz in Ihrem Telefonspeicher\nDo you want to clear?";
        Consts.   actionroadlinecreated = "Straße wird erstellt, dupliziere eine vorhandene Linie oder Text";
        Consts. changecolor =   "Farbe aller Details ändern";
        Consts.  barinput=   "Eingang";
        Consts. bartheme=   "Thema";
        Consts.  barscale=   "Skala";
        Consts. barplotsize=   "Grundstücksgröße";
        Consts. baradjust=   "Anpassen";
        Consts.  screen=   "Bildschirm";
        Consts. unit=   "Einheit";
        Consts.  set=   "GRÜNDEN";

        Consts. white=   "Weiß";
        Consts. black=   "Schwarz";
        Consts. custom=   "Brauch";
        Consts.background =   "Hintergrund";
        Consts. boundary =   "Grenzen";
        Consts.propertyboundary =   "Grundstücksgrenze";
        Consts. station =   "Bahnhof";
        Consts. origin =   "QUELLE";
        Consts. pick =   "WÄHLEN";
        Consts. color =   "Farbe";
        Consts. upgrade =   "Aktualisierung";
        Consts. titlecert =   "ZERTIFIKAT";
        Consts. titleplano =   "PLANNUMMER";


        // Multi-line certification block joined from literals with "+". It starts with a newline
        // and has several empty lines before the signature lines, which pushes them well below the
        // heading. The text is fixed and built from no input.
        Consts. cert =  "\n" +
                "ZERTIFIZIERTE KOPIE DES URSPRÜNGLICHEN LAGEPLANS\n" +
                "VON MIR ERSTELLT AM 16.07.2020\n" +
                "\n" +
                "\n" +
                "\n" +
                " \n" +
                "\n" +
                "SURV. ALEX MUSTERMANN(ANIS)\n" +
                "REGISTRIERTER SURVEYOR\n" +
                "OWERRI";
        // planno2 places the plan number three blank lines down under its label, while planno1
        // holds the same label and number on one line.
        Consts.planno2=     "\n" +
                "\n" +
                "\n" +
                "PLAN NR:\n" +
                "\n" +
                "\n" +
                "UN.M/3389/IM/SP/059/2020";
        // Single-line form of the plan number; it shares its text with the last line of planno2,
        // but the two are separate literals.
        Consts. planno1="PLAN NR: UN.M/3389/IM/SP/059/2020";

        Consts. rate=  "Bewerten Sie uns";
        Consts. frmpt1=  "Vom Punkt";
        Consts. regsurv=  "REGISTRIERTER VERMESSER";
        Consts.border=  "Rand";
        Consts. road=  "Straße";

        Consts.removedetails=  "Remove details";
        Consts.titleinfo=  "TITEL";
        // papersize is set here without a colon and is reassigned further down with a trailing
        // colon; the later value is the one that remains.
        Consts. papersize=  "PAPIER GRÖSSE";
        Consts.details=  "EINZELHEITEN";
        Consts.linetitle=  "LINIEN- UND TEXTEINSTELLUNGEN";
        Consts. posoffset=  "POSITIONIERUNG UND VERSCHIEBUNG";
        Consts. posincr=  "Positionserhöhung";
        Consts. offsetlength=  "kompensierte Länge";
        Consts. boundlevel=  "LIMIT-LABEL";
        Consts. showbrgdist=  "Kurs und Entfernung anzeigen";
        Consts. showstn=  "Sendernamen anzeigen";
        Consts.Rotation=  "DREHUNG";
        Consts. direction =  "Adresse";
        Consts. degincr=  "Klassenerhöhung";
        Consts. minstr=  "MIN";
        Consts. defaultstr=  "Standard";

        // plantitle and titleinfo share the literal "TITEL" but are distinct fields.
        Consts.    plantitle=  "TITEL";
        Consts. remove=  "Entfernen";
        Consts.  language=  "Sprache";
        Consts. help=  "Hilfe";
        Consts.accountstr=  "Konto";
        Consts. open=  "Offen";
        Consts. print=  "Drucken";
        Consts. location=  "Ort";
        Consts. export=  "Export";
        Consts.Import=  "Importieren";
        Consts. Share=  "Teilen";
        Consts. setting=  "Einstellung";
        Consts. privacypolicy=  "Datenschutz-Bestimmungen";
        Consts. plotinformation=  "GRUNDSTÜCK-INFORMATIONEN";
        Consts. degstr=  "GRAD";
        // frmpt and tp are column captions with the same text as STN_FROM and TO_STN further down;
        // they are kept as separate fields.
        Consts. frmpt=  "VON PUNKT";
        Consts. tp=  "DARAUF HINWEISEN";
        Consts. line=  "LINIE";
        Consts. cr=  "STRASSE SCHAFFEN";
        Consts. savefile=  "Datei speichern";
        Consts. recentfile=  "Letzte Datei";
        Consts. create=  "Create";
        Consts. folder=  "Schaffen";
        Consts.  exist  =  "existiert";
        // remcharacter forbids '_' and '/' in file names. dontincludefile and removecar restate
        // the rule at length; these are messages only, and none of them checks a name.
        Consts. remcharacter=  "Entfernen Sie dieses Zeichen '_' oder '/' im Dateinamen.";
        Consts. fileexist=  "Diese Datei existiert, möchten Sie";
        Consts. cantaccesspathbehind=  "Kann nicht auf Pfad dahinter zugreifen.";
        Consts. geodeticreference=  "Geodätisches Referenzsystem";
        Consts.  minnadatum=  "(minna datum)";
        Consts. surveying=  "VERMESSUNG";
        Consts.gnssaccuracy=  "GNSS-Genauigkeit";
        Consts.errorhandling=  "Fehlerbehandlung";
        Consts. application=  "ANWENDUNG";
        Consts. undoredospeed=  "Rückgängig machen/Wiederholen Geschwindigkeit";
        Consts. undoredo=  "Rückgängig machen/Wiederholen";
        Consts. name1=  "Name (Nachname und Vorname)";
        Consts. accuracy2=  "Genauigkeit";
        Consts. email1=  "Email";

        Consts.passwordstr=  "Passwort";
        // signup, login and sign_in are three separate captions; sign_in differs from login only
        // by a trailing full stop.
        Consts.signup= "Anmelden";
        Consts.  haveacc= "Sie haben bereits ein Konto, melden Sie sich an!!";
        // The newline splits the greeting over two lines, with "Willkommen" on the first.
        Consts. welcomeUser =  "Willkommen\n" +
                "Zurück, Benutzer";
        Consts. forgetpassword = "Passwort vergessen?";
        Consts.login =  "Einloggen";

        Consts.notmember =  "Noch kein Mitglied, melde dich an!!";

        Consts.dontshowthisagain="Zeig das nicht noch einmal";
        Consts.gotit="OK habe es";
        Consts.subscriptiondetail="ABONNEMENT-DETAILS";
        Consts.plantype="PLANTYP";
        Consts.noplan="Kein Plan";
        Consts.    purchasestatus="KAUFSTATUS";
        Consts.  subscribedby="ABONNIERT VON";
        Consts.  start="ANFANG";
        Consts.  end="ENDE";

        Consts.dontincludefile="Bitte geben Sie keinen Dateipfad und keine Erweiterung an, sondern nur einen Dateinamen. Fügen Sie auch nicht dieses Zeichen _ hinzu.";


        // recentdrawing and computation are assigned again further down with identical text, so
        // the repeat leaves them unchanged.
        Consts.recentdrawing="Neueste Zeichnungen";
        Consts.pickfile="Datei auswählen";
        Consts.computation="Berechnung";
        Consts.coordinateplothint="Koordinatendiagramm, das automatisch einen Vermessungsplan erstellen kann ...";

        // The file-type captions carry their extensions in parentheses: .txt, .xls and .csv.
        Consts. travacc="Traversiergenauigkeit";
        Consts. bowditchadj="Eine Bowditch-Anpassung ist erforderlich, um die Traverse zu schließen.";
        Consts. textfile="Textdatei (.txt)";
        Consts. excelfile="Excel-Datei (.xls)";
        Consts. csvfile="Csv-Datei (.csv)";
        Consts. recentdrawing="Neueste Zeichnungen";
        Consts. computation="Berechnung";
        // cordhint holds the same literal as coordinateplothint above; they are separate fields.
        Consts.cordhint="Koordinatendiagramm, das automatisch einen Vermessungsplan erstellen kann ...";
        Consts.  add="HINZUFÜGEN";
        Consts.list="AUFFÜHREN";

        Consts. control1   ="Kontrolle";
        Consts.stn="Punktdetail";


        Consts.sign_out="Ausloggen";
        Consts.Resetpassword="Passwort zurücksetzen";
        Consts.terms="Bedingungen";
        Consts. layout ="Layout";

        // INDBRG, OFFSET and NO are uppercase-named captions, kept apart from the lowercase-named
        // fields of similar meaning.
        Consts.INDBRG="Lager";
        Consts.OFFSET="Versatz";
        Consts.NO="NEIN";
        // Like dontincludefile, but it also forbids "/" alongside "_".
        Consts.removecar="Bitte geben Sie keinen Dateipfad und keine Erweiterung an, sondern nur einen Dateinamen. Fügen Sie auch diese Zeichen _, / nicht hinzu.";
        Consts. VIEW="Aussicht";
        Consts. autocorrect="Automatisch korrigieren";
        Consts. titleinfo1="Bestimmen Sie, wie die Anzahl der Plots berechnet werden kann";


        Consts.dimen="ABMESSUNGEN";


        Consts.areaperplot="FLÄCHE PRO GRUNDSTÜCK";
        Consts.metre1="Meter";


        Consts.name2= "Name";

        Consts.   selectlanguage  = "Sprache auswählen";
        // Ends with "Wollen Sie" so a choice can follow; the same literal is assigned once more at
        // the end of get, which leaves the value unchanged.
        Consts.changemade=    "Eine Änderung wird vorgenommen. Wollen Sie";
        Consts.    plotting=    "Plotten";
        Consts. per=    "pro";
        Consts.zoom=    "zoomen";
        Consts. constant=    "Konstante";
        Consts.unknownerror=    "Unbekannter Fehler";
        Consts.titlesubdetails=  "ABONNEMENT-DETAILS";
        Consts. titlesubscribeby=  "ABONNIERT VON";
        Consts. subactive=  "Aktiv";
        Consts. subexpired=  "Abgelaufen";
        Consts.titlestatus=  "STATUS";
        Consts. titleplantype=  "PLANTYP";
        Consts.watch= "Sehen Sie sich an, wie Sie die Traverse mit Ihren Koordinaten darstellen.";


        Consts.   whatsapp_not_found  = "WhatsApp nicht gefunden";


        Consts.   subinitalert= "Hallo Benutzer, willkommen. Wir möchten Sie darüber informieren, dass Coordinate Plot (kompatibel) mit einem Abonnement funktioniert. Klicken Sie zum Abonnieren auf ABONNIEREN.";

        Consts. saved  = "Gerettet";
        Consts.save ="Speichern";

        Consts.not_saved ="nicht gespeichert";


        Consts.premium ="Prämie";

        Consts.subscribe ="Abonnieren";
        // The limit of 5 traverse lines appears here and again in plottingmorethan5line, in both
        // cases only as text.
        Consts.   unable_to_access_this_feature="Sie haben kein aktives Abonnement, um mehr als 5 Traversenlinien zu zeichnen und auf alle Premium-Funktionen zuzugreifen.";

        Consts.   sign_in="Einloggen.";
        Consts.   contact_us="Kontaktiere uns";

        Consts.   your_subscription_has_expired="Ihr Abonnement ist abgelaufen.";
        Consts.   account_not_found=           "Konto wurde nicht gefunden.";
        Consts.   account_deactivated=           "Konto deaktiviert.";
        Consts.   unsuccessful_authentication=  "Authentifizierung fehlgeschlagen. Bitte aktualisieren Sie Ihr Netzwerk.";
        // loginfraud and some_one_login describe the same situation. some_one_login breaks its
        // message into two lines with a newline, while loginfraud runs as a single paragraph.
        Consts.   loginfraud=  "Anmeldebetrug erkannt. Jemand hat sich gerade mit dem Konto angemeldet. Melden Sie sich an, um Ihr Konto abzurufen.";
        Consts.   network_is_off=                 "Netzwerk ist deaktiviert. Aktivieren Sie Ihr mobiles Datennetzwerk.";
        Consts.   ok=  "Ok";

        Consts.   active=  "Aktiv";
        Consts.lifetime="Lebensdauer";
        Consts.daily="Täglich";
        Consts.weekly="Wöchentlich";
        Consts.monthly="Monatlich";
        Consts.yearly="Jährlich";
        Consts.weeklyinterval="Einwöchiger Abstand";
        Consts.monthlyinterval="einmonatiges Intervall";
        Consts.yearlyinterval="Ein-Jahres-Intervall";
        Consts.yearlyinterval="langfristig";
        Consts.subscribing = "abonnieren...";
        Consts.successful = "erfolgreich";
        Consts.proceed = "Fortfahren";
        Consts.processing = "wird bearbeitet...";
        Consts.later = "Später";
        Consts.alert = "Alarm";
        Consts.warning = "Warnung";
        Consts.activate = "Aktivieren Sie";
        Consts.Switch = "Schalter";
        Consts.no_plan = "kein Plan";
        Consts.not_available = "Nicht verfügbar";
        Consts.not_successful = "nicht erfolgreich";
        Consts.not_subscribed = "nicht abonniert";
        Consts.refreshed = "aufgefrischt";
        // The newline puts the instruction to reclaim the account on a second line.
        Consts.some_one_login = "Jemand meldet sich einfach mit Ihrer E-Mail und Ihrem Passwort an.\n" +
                "Sie müssen sich anmelden, um Ihr Konto zurückzufordern.";
        Consts.no_account = "Sie haben kein Konto. Klicken Sie zum Aktivieren auf OK.";
        Consts.failed = "Gescheitert!";
        Consts.not_found = "nicht gefunden!!";
        Consts.cant_subscribe_to_yourself = "kann sich selbst nicht abonnieren";
        Consts.sent_password_reset = "Wir haben Ihnen per E-Mail Anweisungen zum Zurücksetzen Ihres Passworts gesendet.";


        Consts.notvalidgmail="Keine gültige Gmail-Adresse";
        // The six-character rule is stated only in prose here.
        Consts.passwordmorethan6digits="passwort muss mehr als 6 Zeichen lang sein";
        Consts.sign_in_failed="Anmeldung fehlgeschlagen! Bitte überprüfen Sie die Details und versuchen Sie es später erneut.";
        Consts.querrying="Abfrage...";
        Consts.invalidemail="ungültige E-Mail";
        Consts.creating="Erstellen...";
        Consts.empty="leeres Feld";
        Consts.New = "Neu";




        // Six accuracy class labels. The field names count in sequence, while the texts run: first
        // order, second order class 1 and class 2, third order class 1 and class 2, fourth order.
        // So fourthorder holds the third-order class 2 label and fifthorder holds the fourth-order
        // label. thirdorder1 and thirdorder2 further down hold the two third-order classes in
        // other wording.
        Consts. firstorder="1. Bestellung";
        Consts.   secondorder1="2. Ordnung Klasse 1";
        Consts.secondorder2="2. Ordnung Klasse 2";
        Consts.thirdorder="3. Ordnung Klasse 1";
        Consts.  fourthorder="3. Ordnung Klasse 2";
        Consts.   fifthorder="4. Ordnung";



        // Standalone copies of the p1 descriptions, one field per accuracy level. Only
        // any_accuracy and accuracy_below1 match their p1 slots word for word. The others begin
        // "Daten nur" where p1 begins "Anzeigen von Daten nur" or "Zeigen Sie Daten". Because they
        // are separate literals, editing one set does not change the other.
        Consts.any_accuracy= "Daten mit beliebiger Genauigkeit anzeigen";
        Consts.accuracy_below1="Anzeigen von Daten mit einer Genauigkeit von weniger als 1 Meter innerhalb des Positionsbereichs";
        Consts.accuracy1= "Daten nur mit einer Genauigkeit von 1 Meter und darunter innerhalb des Positionsbereichs anzeigen";
        Consts.accuracy3= "Daten nur mit einer Genauigkeit von 3 Metern und darunter innerhalb des Positionsbereichs anzeigen";
        Consts.accuracy5= "Daten nur mit einer Genauigkeit von 5 Metern und darunter innerhalb des Positionsbereichs anzeigen";
        Consts.accuracy10= "Daten nur mit einer Genauigkeit von 10 Metern und darunter innerhalb des Positionsbereichs anzeigen.";
        // Separate counterparts of the two p2 slots, in the same order: check first, then do not
        // check.
        Consts.  checkerror= "Fehler vor der Berechnung prüfen, weniger Rechenkenntnisse benötigen";
        Consts.doncheckerror="Überprüfen Sie Fehler nicht vor der Berechnung, benötigen Sie weniger Berechnungskenntnisse";
        // Separate counterparts of the seven p3 slots, using the letter x instead of × and with no
        // closing full stop.
        Consts.undospeedx1="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x1 zu bewegen";
        Consts.undospeedx2="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x2 zu bewegen";
        Consts.undospeedx5="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x5 zu bewegen";
        Consts.undospeedx10="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x10 zu bewegen";
        Consts.undospeedx15="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x15 zu bewegen";
        Consts. undospeedx20="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x20 zu bewegen";
        Consts. undospeedx50="Stellen Sie Rückgängig oder Wiederherstellen ein, um sich mit der Geschwindigkeit von x50 zu bewegen";
        // Separate counterparts of p4, on first and off second, with slightly different wording
        // from the array entries.
        Consts.undoON="Rückgängig machen oder wiederherstellen auf EIN stellen";
        Consts.undoOFF=      "Rückgängig oder Wiederherstellen auf AUS setzen";



        // Two paragraphs joined with "+": the first explains automatic scaling, and after a blank
        // line the second points to the red icon for keeping the current scale.
        Consts. inputinfo =      "Standardmäßig wird die App automatisch skaliert, um das Anzeigeerlebnis zu verbessern und Abstürze aufgrund sehr großer Koordinatenunterschiede zu vermeiden. Es hilft auch, eine Überlastung der Gitterlinien zu vermeiden, wenn sich die Koordinaten ändern. Dadurch wird ein neuer Maßstab generiert.\n\n" +
                "Um Ihre aktuelle Skala beizubehalten, klicken Sie unten auf das rote Symbol.";
        Consts. enableundofeature =      "Bitte aktivieren Sie die Rückgängig-Funktion in der Einstellung.";
        Consts.autoscalingOFF =      "Automatische Skalierung ist AUS";
        Consts.autoscalingON =      "Automatische Skalierung ist EIN";
        Consts.  setcoordinates =      "Über das Festlegen von Koordinaten";
        // Choice captions for existing data: append, overwrite, cancel and replace.
        Consts. append =      "Befestigen";
        Consts. overwrite =      "Überschreiben";
        Consts.cancel =      "Absagen";
        Consts. replace =      "Ersetzen";
        Consts.noboundarycheck=     "Keine Begrenzungsprojektionsfehlerprüfung";
        Consts.  adjusted =     "Zumindest passt es zu einer Latte.\n" +"¿Desea reemplazar las coordenadas existentes?";
        Consts.    traverseone =     "Geh durch eins";
        Consts.    traverse =     "Kreuz";
        Consts.   selecttraverse =     "Traversentyp auswählen?";
        Consts. closeloop =     "Closed-Loop-Traverse";
        Consts.  opentraverse =     "Offene Traverse";
        // noplot, plotsize and traversetype end with a colon, so each reads as a label before a
        // value. datum and noline have no colon.
        Consts.noplot= "KREUZUNGSNR./GRUNDSTÜCK:";
        Consts. datum =     "TATSACHE";
        Consts. noline = "ZEILENNUMMER";
        Consts. plotsize= "GRUNDSTÜCKSGRÖSSE:";
        Consts. traversetype =     "TRANSVERSALTYP:";
        Consts. morethanonetraverse= "Diese Version unterstützt das Traversieren mit mehr als einem Traverse nicht.";

        // Multi-paragraph help text joined with "+". Its worked rule divides land area by a parcel
        // size of 465 square metres, so 4650 m² gives 4650 / 465 = 10 parcels. The formula is text
        // only; nothing is computed here. The notes are numbered 1 to 3 on separate lines.
        Consts.plotdescription =
                "PLOT- oder LOT-Größe ist ein kartiertes Gebiet auf einem Grundstück, um ein Grundstück/Grundstück in einer bestimmten Geographie oder an einem bestimmten Ort zu bestimmen.\n" +
                "Die meisten Regionen der Welt legen ihre Parzellen-/Grundstücksgröße fest, da es keine Standardgröße für PARZELLE/LOT gibt. Landparzellen/-parzellen können 1/4 Acre, 1 Acre oder 100 Acre groß sein. Manchmal hängt es von der Größe ab Größe der Region, je größer die Region, desto größer die Parzellen-/Grundstücksgröße. Beispiel: Wenn die Parzellengröße einer Fläche 465 Quadratmeter beträgt.\n" +
                "Also; Parzellennummer = Landfläche/465\n" +
                "\n"+
                "UMFANG/GEOGRAPHIE/STANDORT stellt den Standort dar, der die Parzellenberechnung verwendet.\n"+
                "\n"+
                "HINWEIS:\n"+
                "1. Die Berechnung basiert auf einem rechteckigen/quadratischen Paket.\n"+
                "2. Das Paket wird in einigen Ländern allgemein als Lot bezeichnet.\n"+
                "3. Wenn Ihre Region keine rechteckigen oder quadratischen Parzellen verwendet, schließen Sie bitte diese Seite.";

        Consts.createrd =     "PFAD ERSTELLEN";
        Consts.refresh =     "Aktualisierung";
        Consts.point = " punkte";
        Consts.locationturnoff=    "Ortungsdienst ist deaktiviert, schalten Sie Ihren Gerätestandort ein";
        Consts.   pause =     "Pause";
        Consts.play =     "Spielen";
        Consts.errorlog =     "Fehlerprotokoll";
        Consts.loaded =     "geladen";
        Consts.selected =     "Ausgewählt";
        Consts.initialising =     "Initialisierung...";
        Consts.accuracystr =     "Genauigkeit";



        // none, yes and no are plain words; none shares its literal with gps_accuracy slot 0 but
        // is a separate field.
        Consts.none =     "Keiner";
        Consts.yes =     "Ja";
        Consts.no =     "Nein";

        Consts.accsettonone  =     "Diese Aktion kann nicht ausgeführt werden, Genauigkeit ist auf Keine eingestellt";
        Consts.resumeGnss =      "GNSS-Empfänger wird fortgesetzt";
        Consts.waitingforgnss =      "Warten auf GNSS";
        Consts.pauseGnss =      "Warten auf GNSS";
        Consts.notinitialised =      "nicht initialisiert";
        Consts.notgenerated =      "noch zu generieren.";
        // The newline separates the confirmation that a coordinate was added from the question
        // about adding another.
        Consts.  coordinateaddedreq =      "Eine Koordinate wurde hinzugefügt\nMöchten Sie mit dem Hinzufügen einer Koordinate fortfahren?";
        Consts.  filenotfoundsavefile =      "Datei nicht gefunden, Datei speichern und erneut versuchen.";

        Consts.unabletocarryoutaction =      "Diese Aktion kann nicht ausgeführt werden";

        Consts.loading_error  =     "Verarbeitungsfehler";
        Consts. login_fraud =     "Anmeldebetrug";
        Consts.invalidname =     "Ungültiger Name";
        Consts. above  =     "Oben";
        Consts. thirdorder1=     "Klasse 1 dritter Ordnung";
        Consts. thirdorder2=     "Klasse 2 dritter Ordnung";

        Consts.  account_deactivate=     "deaktivieren";
        Consts.turnON=     "Einschalten";
        Consts.   turnOFF=     "Schalte aus";
        // Traverse table headers: from point, to point, bearing, distance, northings, eastings,
        // the differences DN and DE, their corrections and the traverse accuracy and total rows.
        Consts.   STN_FROM=     "VON PUNKT";
        Consts. TO_STN=     "DARAUF HINWEISEN";
        Consts.BEARING=     "LAGER";
        Consts.  DISTANCE=     "DISTANZ";
        Consts.  NORTHINGS =     "NORDEN";
        Consts.  EASTINGS =     "OST";
        Consts.DN =     "DN";
        Consts. DE =     "DE";
        Consts. CORRDE=     "KORR(DE)";
        Consts. CORRDN=     "KORR(DN)";
        Consts.  TRAVERSEACC=     "TRAVERSEGENAUIGKEIT";
        Consts. total =     "GESAMT";

        // Area wording in pairs: a label ending in a colon ("Meter:", "Acre:", "Hektar:") and a
        // short unit ("m²", "acre", "he").
        Consts.metre =     "Meter:";
        Consts.metrel =     "m²";
        Consts.acre =     "Acre:";
        Consts.acrel =     "acre";
        Consts.  accurate =     "GENAU";
        Consts.  area =     "BEREICH";
        Consts. hectare =     "Hektar:";
        Consts. hestr =     "he";
        Consts. plot =     "HANDLUNG";
        Consts.  plotsizestr =     "GRUNDSTÜCKSGRÖSSE";


        // Two-line misclosure prompt. The second line names the Bowditch adjustment, which spreads
        // the closing error over the legs in proportion to their lengths.
        Consts.  misclosurereq =     "Wenigstens eine Traverse hat einen Fehlschluss.\nKoordinatendiagramm wird gerne die Bowditch-Anpassung in der Traverse verwenden";
        Consts.applyall =     "Für alle gelten";
        Consts. showfulladj =     "Anpassung anzeigen";
        Consts.  skip =     "Überspringen";
        Consts. adjustedstr =     "ANGEPASST";
        Consts. unadjustedstr =     "UNEINGESTELLT";
        // Each order result suffix begins with a space and sits in parentheses, so it can follow a
        // preceding value directly. The lowest one also adds the demand to resurvey.
        Consts.lessfourthorderoutput = " (Job weniger als Vierter Ordnung). Traverse muss neu vermessen werden";
        Consts.fourthorderoutput =     " (Auftrag der vierten Ordnung)";
        Consts.thirdorder2output =     " (Job Dritter Ordnung II)";
        Consts.  thirdorder1output =     " (Job Dritter Ordnung I)";
        Consts. secondorder2output =     " (Job Zweiter Auftrag II)";
        Consts. secondorder1output =     " (Auftrag zweiter Ordnung I)";
        Consts.  firstorderoutput =     " (Auftrag erster Ordnung)";

        Consts.adjust =     "anpassen";
        Consts.clicktocheck =     "Klicken, um auf Zeile zu prüfen";
        Consts.no_traverse_to_adjust =     "Keine Traverse zum Einstellen";
        Consts.stopped =     "gestoppt";
        Consts.  resurvey =     "Wenn Sie mit einer höheren Genauigkeit arbeiten möchten, brechen Sie ab und machen Sie eine erneute Vermessung.";
        // Padded with a space on each side, so it sits between two values: "A" + to + "B" gives "A
        // zu B".
        Consts.to =     " zu ";
        Consts.deactivate =     "Deaktivieren";

        // Ends in "1:", so appending a ratio's second term completes the sentence. Appending 3000
        // gives "…TRAVERSE GENAUIGKEIT: 1:3000". The minimum of 1:2500 inside is fixed text.
        Consts. resurvey1  =     "Diese Traverse hat sich nicht geschlossen. Die folgenden EINZELHEITEN sind zu beachten.\n\nEINSTELLUNG: Bowditch-Einstellung\nMINDESTGENAUIGKEIT: 1:2500\nTRAVERSE GENAUIGKEIT: 1:";
        // resurvey2 covers the no-order case. resurvey3 is the bare "REIHENFOLGE:" label.
        // resurvey4 ends with "einem " and resurvey5 starts with a space, so an order label fits
        // between them.
        Consts.resurvey2 =     "REIHENFOLGE: Keine\nEINZELHEITEN: Diese Traverse liegt nicht in der Auftragsreihenfolge, da sie unter der minimal akzeptablen Fehlschließung oder Genauigkeit liegt, weshalb die Traverse erneut vermessen werden muss.";
        Consts.resurvey3 =     "REIHENFOLGE:";
        Consts.resurvey4 =     "EINZELHEITEN: Diese Traverse wird mit einem ";
        Consts. resurvey5 =     " da der akzeptable Schließungsfehler oder die akzeptable Genauigkeit in diese Reihenfolge fällt. ";


        // Validation messages that end in one or two newlines, so several can be appended into one
        // report with each starting on its own line.
        Consts.errorspace=     "Der Raum sollte nicht über der Koordinaten- oder Peil- und Entfernungslinie liegen\n";
        Consts. errorpointmissing=     "Punktdetail fehlt.\n\n" ;
        Consts. errorendmissing=     "Ost- und Nordkoordinaten oder Peilung und Entfernung fehlen.\n\n";
        Consts. errorebmissing=     "Ostkoordinaten oder Peilung fehlen.\n\n" ;
        Consts. errornbmissing=     "Norden oder Distanz fehlt.\n\n" ;
        Consts. errorsuccessivepoint=     "Zwei aufeinanderfolgende Punktnamen sollten nicht gleich sein.\n";
        Consts. errorsuccessivedata=     "Zwei aufeinanderfolgende Daten sollten nicht gleich sein.\n";
        Consts. errortraversemorethanoneline=     "Traversenname sollte nicht mehr als eine Zeile einnehmen.\n" ;
        Consts. errortraverseabove=     "Koordinatendiagramm akzeptiert das Schreiben Ihres Traversen- oder Diagrammnamens über Koordinaten oder Peilungen und Entfernungen.\n\nBeispielformat\n";
        Consts. controlbtw=      "Die Steuerung sollte nicht zwischen Koordinatenlinien zu sehen sein. Sie sollte über oder unter den Stationskoordinaten oder Peilungen/Entfernungen einer Traverse stehen.\n";
        Consts. erroreastnonnumerical  =     "Nicht numerische Koordinate in Ost gefunden. Koordinate muss numerisch sein.\n" ;
        Consts. errornorthnonnumerical=     "Nicht numerische Koordinate bei Norden gefunden. Koordinate muss numerisch sein.\n"  ;
        Consts. erroroutofbound=     "Angegebene Koordinaten sind außerhalb des zulässigen Bereichs.\n"   ;
        // Range message pieces. erroroutofbound1 starts with a space, erroroutofbound2 follows the
        // lower bound, erroroutofbound3 closes the upper bound with "m" and erroroutofbound4 is
        // the line break. With 100 and 500 they give " ist definiert für Norden von 100m to 500m"
        // and then a newline.
        Consts.  erroroutofbound1=     " ist definiert für Norden von "   ;
        Consts. erroroutofbound2=     "m to ";
        Consts. erroroutofbound3=     "m";
        Consts.erroroutofbound4="\n";
        // Two-line messages whose second line shows the quadrant bearing format: N or S first, E
        // or W last, with degrees either decimal or given as degrees, minutes and seconds
        // separated by spaces.
        Consts. errornotreducedbrg=      "Falsches Lagerformat. Reduzierte Lagerenden mit E oder W\n"
                +"zB N24.688E ODER S24 34 54W\n";
        Consts. errorimproperbrgformat=     "Falsches Peilungsformat. Reduzierte Peilung beginnt mit N oder S\n"
                +     "zB N24.688E ODER S24 34 54W\n"  ;
        Consts.errorbrgnotorganised=      "Lager ist nicht richtig angeordnet\n"         ;
        // The limits stated in these messages are: quadrant degrees up to 90, whole-circle
        // bearings within 0 to 360, and minutes and seconds up to 59.
        Consts.errordegmorethan90=      "Falsches Quadranten-Peilungsformat. Grad darf nicht mehr als 90° betragen\n"              ;
        Consts.errorminmissing=      "Falsches Peilformat. Minute fehlt\n"                     ;
        Consts.errorsecmissing=      "Falsches Lagerformat. Sekunde fehlt\n"                     ;
        Consts.errordegmissing=      "Falsches Peilungsformat. Grad fehlt\n"         ;
        Consts.errordegnotnumerical=      "Falsches Lagerformat. Grad muss numerisch sein\n"     ;
        Consts.errordegnotpositivenum=      "Falsches Peilungsformat. Grad muss eine positive Zahl sein\n"            ;
        Consts.errordegmorethan360=      "Falsches Peilungsformat. Das Koordinatendiagramm kann keine Ganzkreisgrade akzeptieren, die nicht in [0°-360°] fallen.\n"            ;
        Consts.errorminnonnumerical=      "Falsches Peilungsformat. Minute muss numerisch sein\n"              ;
        Consts.errorminnotpositive=      "Falsches Peilungsformat. Minute muss eine positive Zahl sein\n"             ;
        Consts.errorminmorethan59=      "Falsches Peilformat Minute sollte 59 nicht überschreiten.\n"                  ;
        Consts.errorbrgnonnumerical=      "Falsches Peilungsformat. Peilung muss numerisch sein\n"         ;
        Consts.errorsecnonnumerical=      "Falsches Lagerformat. Sekunde muss numerisch sein\n";
        Consts.errorsecmorethan59=      "Falsches Peilungsformat. Sekunde sollte 59 nicht überschreiten.\n";
        // Appends Consts.deg, which get never assigns, so the message keeps whatever deg held when
        // this line ran. If deg is null, Java string concatenation inserts the text "null".
        Consts.errorbrgshowsign=      "Falsches Peilungsformat. Peilung muss Gradzeichen aufweisen. Bsp. 23.686"     +Consts.deg+"\n";
        Consts.errorbrgnotnumerical=      "Falsches Peilungsformat. Peilung muss numerisch sein.\n";
        Consts.errorbrgmorethan90=      "Falsches Quadranten-Peilungsformat. Peilung darf nicht mehr als 90° betragen\n" ;
        Consts.errorbrgmorethan360=      "Falsches Ganzkreis-Peilungsformat. Peilung darf nicht mehr als 360° betragen\n" ;
        Consts.   errordistnotnumerical=      "Nicht numerisches Zeichen in Entfernung gefunden. Entfernung muss numerisch sein \n" ;

        Consts.actionboundary=     "Aktion wird an der Grenze ausgeführt";
        Consts.actionroad=     "Aktion wird auf der Straße durchgeführt";
        Consts.   actionborder=     "Aktion wird an der Grenze durchgeführt";
        Consts.  actionroadlinenotcreated=     "Straßenlinie oder Text wurde nicht erstellt";
        Consts.   externalstoragepermision=     "Berechtigung für externen Speicher zum Speichern und Lesen von Dateien erforderlich.";
        Consts.  settingspermission=     "Zu den Einstellungen gehen und Berechtigungen aktivieren";
        Consts. saveimportreq=     "Erfolgreich importiert\nMöchten Sie diese Zeichnung speichern?";

        Consts.getstarted=     "LOSLEGEN";
        Consts.notclosedloop=     "Die Traverse ist geschlossen. Sie muss nicht angepasst werden oder ist keine Traverse mit geschlossener Schleife.";
        // Mode messages for switching between view and edit.
        Consts.VEW1=     "Ansichtsmodus eingestellt";
        Consts.EDI1=     "Bearbeitungsmodus eingestellt";
        Consts.forroaddesign=     "Diese Funktion ist für die Straßengestaltung.";
        Consts.maxselreached=     "Maximale Auswahl erreicht";
        Consts.checkboundaryproj=     "überprüft Grenzprojektion";
        Consts.minselreached=     "Mindestauswahl erreicht";
        Consts.lineforborder=     "Linientyp ist in Rand- oder Ursprungsachse implementiert.";
        // Set and remove pair for the broken-line style.
        Consts.setbrokenline=     "Unterbrochene Linie ist gesetzt";
        Consts.   removebrokenline=     "Unterbrochene Linie wird entfernt";
        Consts.rotationnotforborder=     "Drehung ist derzeit nicht in der Rand- oder Ursprungsachse implementiert.";
        Consts.pointatcentre=     "Punkt ist in der Mitte. Klicken Sie auf PT1 oder PT2";

        // Reassigns papersize with a trailing colon, replacing "PAPIER GRÖSSE" from earlier, so
        // after get the field ends with a colon.
        Consts.papersize=     "PAPIER GRÖSSE:";
        Consts.plottingmorethan5line=     "Das Zeichnen von mehr als 5 Linien ist ein Premium-Feature";

        // ON and OFF repeat the words used in undo_redo and error_handling, but they are separate
        // fields.
        Consts.ON=     "AN";
        Consts.by=     "Durch";
        Consts.OFF=     "AUS";
        Consts.saveas=     "Speichern als";
        Consts.      quit=     "Aufhören";
        // Same literal as the earlier changemade assignment, so the field ends with that text
        // either way.
        Consts.changemade=     "Eine Änderung wird vorgenommen. Wollen Sie";

    }



}
