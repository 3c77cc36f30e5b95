/*
 * Fills the shared string fields of Consts with Hindi text for the app's labels, dialogs,
 * validation errors and subscription messages. The static method get() does all the work by plain
 * assignment. The language takes effect only once get() has run, and any screen that reads Consts
 * afterwards sees these values. Nothing is returned or kept here. Consts holds the state, and each
 * field keeps the value get() gave it until other code assigns it again. Some values are built
 * from other Consts fields and several array slots are written by index, so the statement order
 * and the sizes of the Consts arrays both matter.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Declares no fields of its own. Its only declared member is the static get(), so the class serves
 * as a namespace for the Hindi assignments and never needs an instance.
 */
public class hindi {

	/**
	 * Runs straight through with no branches or checks. If a Consts array is null or too short,
	 * the indexed write throws. Every field before that point is already Hindi and every field
	 * after it is left as it was. When a field is written more than once in the body, as
	 * getstartedvideo, grid, papersize and changemade are, the later statement decides the value
	 * that remains. Repeated calls give the same result unless Consts.deg changes between them,
	 * because errorbrgshowsign reads it.
	 */
	public static void get() {


		Consts.loading = "लोड हो रहा है";

		// The \n characters are real line breaks stored in the value, not visible text. They split
		// this message into three lines, with a single connecting word on its own line in the
		// middle.
		Consts.alarmmsg = "प्रिय उपयोगकर्ता, आप फ्री मोड पर हैं। फ्रीमियम सुविधा जारी रखने और 80% प्रीमियम प्लॉटिंग टूल अनलॉक करने के लिए, न्यूनतम दस से बीस सेकंड का वीडियो विज्ञापन देखने के लिए वॉच बटन पर क्लिक करें।\nया\nसभी सुविधाओं तक पहुंचने के लिए सदस्यता लें पर क्लिक करें।";

		// The duration in this message is only wording. No timer or count is set or read here, so
		// changing the real duration elsewhere means editing this text by hand.
		Consts.alarmduration = "बधाई!! अब आप नब्बे प्रतिशत प्लॉटिंग टूल और सौ प्रतिशत फ्रीमियम सुविधाओं तक पहुंच सकते हैं।\nअवधि: दस मिनट";

		Consts.alarmmsg1 = "प्रिय उपयोगकर्ता, क्या आप जानते हैं कि अब आप अद्भुत नब्बे प्रतिशत प्रीमियम प्लॉटिंग टूल अनलॉक कर सकते हैं। न्यूनतम दस से बीस सेकंड का वीडियो विज्ञापन देखने के लिए WATCH पर क्लिक करें।\n";
		Consts.watchad = "विज्ञापन देखें";

		// The scale limits appear only as words inside the message. They are not numbers that this
		// code compares, so the rule that decides when to show the message lives outside this
		// text.
		Consts.scalereq =
				"पांच सौ से कम या एक हजार से अधिक का स्केल विशेष रूप से प्रीमियम उपयोगकर्ताओं के लिए है। कृपया सदस्यता लें।";

		Consts.removeparcellationmode = "पार्सेलेशन मोड हटा दिया गया।";

		// Ends with a second paragraph after the \n about the escape key. The same text is
		// assigned to roughcal1 just below.
		Consts.roughcal = "रफ कैलकुलेशन पार्सलेशन सेट। आप रोटेशन कुंजी या शिफ्ट कुंजी का उपयोग करके विभाजक दिशा को समायोजित कर सकते हैं। फिर पार्सलेशन आइकन पर वापस क्लिक करें।\nसभी पार्सलेशन मोड को हटाने के लिए, एस्केप कुंजी पर क्लिक करें।";

		// Receives exactly the same text as roughcal. The two are independent fields, so a wording
		// change to one leaves the other alone unless both are edited.
		Consts.roughcal1 =
				"रफ कैलकुलेशन पार्सलेशन सेट। आप रोटेशन कुंजी या शिफ्ट कुंजी का उपयोग करके विभाजक दिशा को समायोजित कर सकते हैं। फिर पार्सलेशन आइकन पर वापस क्लिक करें।\nसभी पार्सलेशन मोड को हटाने के लिए, एस्केप कुंजी पर क्लिक करें।";

		Consts.copystr =
				"कॉपी मोड सेट। कॉपी या कट आदि सेट करने के लिए किसी भी पॉपअप आइकन पर क्लिक करें, फिर स्क्रीन पर किसी भी बिंदु को स्पर्श करें।";

		Consts.activatelinetouch = "फिक्स्ड लाइन मोड सक्रिय।";

		Consts.deactivatelinetouch = "फिक्स्ड लाइन मोड निष्क्रिय।";

		Consts.getstartedvideo =
				"कोऑर्डिनेट प्लॉट एक मोबाइल ऐप है जो आपको स्वचालित रूप से एक त्वरित पेशेवर सर्वेक्षण योजना तैयार करने में मदद करता है।आप इसका उपयोग योजना के एक टुकड़े में ट्रैवर्स, मल्टीपल ट्रैवर्स और लेआउट डिज़ाइन को प्लॉट करने के लिए कर सकते हैं जो भूमि का सटीक आकार, क्षेत्र, परिधि और आकार दिखाता है।\n\nआरंभ करने के लिए, त्वरित सर्वेक्षण योजना तैयार करने का तरीका देखें।";

		// The plural month, singular month and the count words one, three and six are kept as
		// separate fields. A label can therefore pair each count with the matching singular or
		// plural form.
		Consts.months = "महीने";
		Consts.month = "महीना";
		Consts.one = "एक";
		Consts.three = "तीन";
		Consts.six = "छह";

		// payonce, comingsoon and day are plain labels with no line breaks or fragments to join.
		Consts.payonce = "जीवन भर एक बार भुगतान करें";
		Consts.comingsoon = "जल्द आ रहा है";
		Consts.day = "दिन";

		Consts.interval = "मध्यान्तर";

		Consts.showallbearings = "सभी बियरिंग्स दिखाएँ";

		Consts.showalldistances = "सभी दूरियाँ दिखाएँ";

		Consts.show = "दिखाना";
		Consts.linenomeet = "लाइनें शामिल नहीं हुईं";
		Consts.reviewcurve = "वक्र के बिंदुओं की समीक्षा करें या उन्हें संपादित करें";

		Consts.freetrial = "तीन दिन का निःशुल्क परीक्षण";

		// Tells the user to press the same button again to return to normal mode. The on/off
		// switching is not done by this text.
		Consts.startmoveorigin =
				"अंतरिक्ष के चारों ओर पौधों को स्थानांतरित करने के लिए नेविगेशन कुंजियों का उपयोग करें। सामान्य मोड पर लौटने के लिए, इस बटन को फिर से स्पर्श करें।";
		Consts.second = "दूसरा";

		Consts.increment = "वृद्धि";

		// staticacc and dynamicacc are a pair of choices. Each holds a short description in
		// parentheses after its label, all in one string.
		Consts.staticacc = "स्थैतिक डेटा (सटीक)";
		Consts.dynamicacc =
				"गतिशील डेटा (कम सटीक)";
		// The \n splits the explanation from the instructions. The two button labels shown with
		// this dialog are set in the next two fields.
		Consts.borderreq =
				"यह बॉर्डर टेम्प्लेट एक डिफ़ॉल्ट आधिकारिक प्रमाणन के साथ आता है। आप इसकी सामग्री को बाद में संपादित कर सकते हैं।\nअपनी पिछली योजना और प्रमाणन विवरण को बनाए रखने के लिए, रखरखाव पर क्लिक करें। इस बॉर्डर दृश्य प्रमाणीकरण का उपयोग करने के लिए, डिफ़ॉल्ट पर क्लिक करें। ";
		Consts.bordermaintain = "बनाए रखना";
		Consts.borderdefault = "गलती करना";

		Consts.scan = "स्कैन";
		Consts.clear = "साफ़";
		Consts.certinfo = "प्रमाणीकरण";
		Consts.plan = "योजना";
		Consts.curve = "वक्र";
		Consts.bearing = "असर पड़ना";
		Consts.distance = "दूरी";
		Consts.cadastral = "कैडस्ट्राल";
		Consts.copy = "कॉपी";
		Consts.red = "लाल";
		Consts.grid = "जाल";
		Consts.information = "जानकारी";
		
		// fone, ftwo and fthree form a separate counting set from one and three above. fthree and
		// three hold the same word but are independent fields.
		Consts.fone = "एक";
		Consts.ftwo = "दो";
		Consts.fthree = "तीन";

		Consts.tolunchstate = "ऐप लंच स्थिति में लौटा";
		Consts.travshadebug = "ट्रैवर्स शेडिंग बग फिक्स के दौर से गुजर रहा है। यह अगले संस्करण में उपलब्ध होगा।";
		// googleauth and rateapp name the platform's store in their text. No store call is made
		// here.
		Consts.googleauth =
				"Google Play प्रमाणीकरण विफल रहा। आपको इस ऐप को अनइंस्टॉल करने और प्ले स्टोर में फिर से इंस्टॉल करने की आवश्यकता है।";
		Consts.rateapp =
				"यदि आपको कोऑर्डिनेट प्लॉट पसंद है, तो कृपया इसे प्ले स्टोर में रेट करने के लिए कुछ समय दें।";

		// invalidpurchase, pending and refunded are short status words, set next to each other for
		// one purchase-status display.
		Consts.invalidpurchase = "अमान्य खरीद";
		Consts.pending = "लंबित";
		Consts.refunded = "वापसी";
		Consts.subnotsupported = "क्षमा करें सदस्यता समर्थित नहीं है। कृपया Play Store अपडेट करें";
		Consts.seldetailine = "विस्तार रेखा का चयन करें, अनुप्रस्थ रेखा का नहीं";
		Consts.selmeetingline = "मीटिंग लाइन चुनें";
		Consts.meter = "मीटर";

		// p1 needs at least six slots. Its entries line up index by index with gps_accuracy
		// further down: slot 0 means no accuracy filter, and slots 1 to 5 cover the 0.99, 1, 3, 5
		// and 10 metre limits.
		Consts.p1[0] =
				"किसी भी सटीकता पर डेटा प्रदर्शित करें";
		Consts.p1[1] =
				"स्थिति के क्षेत्र के भीतर एक मीटर से कम सटीकता पर डेटा प्रदर्शित करें";
		Consts.p1[2] =
				"स्थिति के क्षेत्र के भीतर केवल एक मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.p1[3] =
				"स्थिति के क्षेत्र के भीतर केवल तीन मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.p1[4] =
				"स्थिति के क्षेत्र के भीतर केवल पाँच मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.p1[5] =
				"स्थिति के क्षेत्र के भीतर केवल दस मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";

		// p2 needs two slots. Index 0 is the wording for checking errors before computing and
		// index 1 for skipping the check, which is the same order as the short labels in
		// error_handling.
		Consts.p2[0] =
				"गणना से पहले त्रुटि की जाँच करें, कम संगणना ज्ञान की आवश्यकता है";
		Consts.p2[1] =
				"गणना से पहले त्रुटि की जाँच न करें, कम गणना ज्ञान की आवश्यकता है";

		// p3 needs seven slots. The speed in each entry is spelled out in words, so indexes 0 to 6
		// carry 1, 2, 5, 10, 15, 20 and 50 in turn.
		Consts.p3[0] = "एक की गति से चलने के लिए पूर्ववत करें या फिर से करें";
		Consts.p3[1] = "दो की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.p3[2] = "पांच की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.p3[3] = "दस की गति से चलने के लिए पूर्ववत करें या फिर से करें";
		Consts.p3[4] = "पंद्रह की गति से चलने के लिए पूर्ववत करें या फिर से करें";
		Consts.p3[5] = "बीस की गति से चलने के लिए पूर्ववत करें या फिर से करें";
		Consts.p3[6] = "पचास की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें;";

		// p4 needs two slots: index 0 describes turning undo/redo on and index 1 turning it off.
		// The short forms are in undo_redo.
		Consts.p4[0] = "चालू होने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.p4[1] = "बंद होने के लिए पूर्ववत करें या फिर से करें सेट करें";

		// gps_accuracy needs six slots. Slot 0 is a word for none, and slots 1 to 5 append
		// Consts.meter. That field was assigned a few statements earlier, so the Hindi unit is
		// already in place. For example, slot 3 becomes the digit 3, a space, then that word.
		// Moving these lines above the meter assignment would embed whatever meter held before.
		Consts.gps_accuracy[0] = "कोई नहीं";
		// The value 0,99 uses a comma as the decimal mark. It is display text, not a number this
		// code parses.
		Consts.gps_accuracy[1] = "0,99 " + Consts.meter;
		Consts.gps_accuracy[2] = "1 " + Consts.meter;
		Consts.gps_accuracy[3] = "3 " + Consts.meter;
		Consts.gps_accuracy[4] = "5 " + Consts.meter;
		Consts.gps_accuracy[5] = "10 " + Consts.meter;

		// undo_redo needs two slots, with index 0 for on and index 1 for off. This is the same
		// order as p4 and as undoON and undoOFF further down.
		Consts.undo_redo[0] = "पर";
		Consts.undo_redo[1] = "बंद";

		// Needs undo_speed to have at least 7 slots, in the same order as p3. The values are digit
		// strings rather than words, unlike p3.
		Consts.undo_speed[0] = "1";
		Consts.undo_speed[1] = "2";
		Consts.undo_speed[2] = "5";
		Consts.undo_speed[3] = "10";
		Consts.undo_speed[4] = "15";
		Consts.undo_speed[5] = "20";
		Consts.undo_speed[6] = "50";

		// error_handling needs two slots, in the same on-then-off order as p2. Index 0 shares its
		// word with undo_redo[0].
		Consts.error_handling[0] = "पर";
		Consts.error_handling[1] = "बंद;";

		Consts.calculate = "गणना करें";

		// Asks whether to recover the last traverse. The recovery itself happens elsewhere, and
		// this only sets the question text.
		Consts.retrieveunsaveddata =
				"अंतिम ट्रैवर्स अप्रत्याशित रूप से हटा दिया गया था। क्या आप इसे पुनः प्राप्त करना चाहते हैं।";

		Consts.viainternet = "नेटवर्क";
		Consts.viaotherapp = "अन्य अनुप्रयोगों";
		Consts.redcopy = "लाल नकल";
		Consts.compact = "कॉम्पैक्ट";

		// This second assignment to getstartedvideo replaces the text set near the top of get().
		// The longer version here, which adds a paragraph about free and premium access, is the
		// one that remains after the call.
		Consts.getstartedvideo =
				"कोऑर्डिनेट प्लॉट एक मोबाइल ऐप है जो आपको स्वचालित रूप से एक त्वरित पेशेवर सर्वेक्षण योजना तैयार करने में मदद करता है।आप इसका उपयोग योजना के एक टुकड़े में ट्रैवर्स, एकाधिक ट्रैवर्स और लेआउट डिज़ाइन को प्लॉट करने के लिए कर सकते हैं जो भूमि का सटीक आकार, क्षेत्र, परिधि और आकार दिखाता है।\n\nऐप में फ्रीमियम और प्रीमियम दोनों सुविधाएं हैं। प्रीमियम सुविधा तक पहुंचने के लिए, आपको सदस्यता से पहले 3 दिन का निःशुल्क परीक्षण दिया जाएगा।\n\nआरंभ करने के लिए, त्वरित सर्वेक्षण योजना तैयार करने का तरीका देखें।";

		Consts.titleorderid = "आदेश कामत्व";
		Consts.adjustbrgdiststn = "आप बाउंड्री लेबल्स पर पोजिशनिंग और टेक्स्टसाइज एक्शन कर रहे होंगे।\nइस डायलॉग को हटाएं और लेबल पोजिशनिंग और टेक्स्टसाइज़ चेंज करने के लिए रोटेशन कीज़ की जगह किसी भी डिग्री, मिनट या डिस्टेंस आइकॉन पर क्लिक करें।";
		// Two \n pairs give a blank line between the positioning instruction and the text-size
		// instruction.
		Consts.adjustbrgdiststn1 =
				"इस विशेषता की लेबल स्थिति को समायोजित करने के लिए, दिशा कुंजियों का उपयोग करें।\n\nअसर और दूरी टेक्स्ट आकार बदलने के लिए, थिकनेस आइकन का उपयोग करें।";

		Consts.playstorenotsupported =
				"क्षमा करें सदस्यता समर्थित नहीं है। कृपया एप्लिकेशन स्टोर अपडेट करें";

		// plottingatcentre and plottingnotatcentre are the active and inactive forms of one toggle
		// message. They differ only in the final status word.
		Consts.plottingatcentre = "सीमा केंद्र पर साजिश, सक्रिय !!";
		Consts.plottingnotatcentre = "सीमा केंद्र पर साजिश, निष्क्रिय !!";

		Consts.added = "जोड़ा";
		Consts.donremovelasttrav = "अंतिम ट्रैवर्स को हटाने की अनुमति नहीं है";
		Consts.nocordacc =
				"इस डिवाइस में आपका कोऑर्डिनेट प्लॉट खाता नहीं मिला। आप साइन इन या साइन अप कर सकते हैं या Google खाते का उपयोग जारी रख सकते हैं।";
		Consts.opencordacc =
				"प्रमाणीकरण विफल!! इस सुविधा का उपयोग करने के लिए आपको निर्देशांक प्लॉट के साथ एक खाता खोलने की आवश्यकता है";
		Consts.firstaccchecked = "पहला खाता: चेक किया गया";
		Consts.secondaccchecked = "दूसरा खाता: चेक किया गया";
		Consts.reload = "पुनः लोड करें";
		// error2line ends with two line breaks and min2line with one. The trailing breaks are part
		// of each value and separate them from whatever text follows.
		Consts.error2line = "डेटा की कम से कम दो पंक्तियों की आवश्यकता है।\n\n";
		Consts.min2line = "कम से कम दो पंक्तियों की न्यूनतम आवश्यकता है\n";

		// Refers to moving the origin axis to the next traverse. The message only describes that
		// step and does not perform it.
		Consts.shifttrav =
				"आपको संदर्भित ट्रैवर्स को हटाने की अनुमति नहीं है। मूल अक्ष को अगले ट्रैवर्स पर शिफ्ट करें";

		Consts.selectaline = "एक लाइन चुनें।";
		// startjoinpthelp and startjoinhelp receive the same text but are independent fields.
		Consts.startjoinpthelp = "शामिल होने के लिए एक ट्रैवर्स पॉइंट चुनें।";

		Consts.startjoinhelp = "शामिल होने के लिए एक ट्रैवर्स पॉइंट चुनें।";

		Consts.starttrimhelp = "इस रेखा को प्रतिच्छेद करने वाली रेखा को स्पर्श करें।";

		Consts.focus = "केंद्र";
		Consts.touch = "छूना";
		Consts.join = "जोड़ना";
		Consts.trim = "काट-छांट करना";
		// grid is assigned here a second time with the same word as before, so its value does not
		// change.
		Consts.grid = "जाल";

		Consts.selectgridborder = "इस सुविधा का उपयोग करने के लिए ग्रिड बॉर्डर चुनें।";

		Consts.bartcentre = "केंद्र";
		Consts.coordinate = "समन्वय";
		Consts.east = "पूर्व";
		Consts.north = "उत्तर";
		// bearing and distance are written again with the same words as earlier in get(). The
		// repeat leaves them unchanged.
		Consts.bearing = "असर पड़ना";
		Consts.distance = "दूरी";
		Consts.CM = "सेंटीमीटर";
		Consts.selection = "चयन";
		Consts.degree = "डिग्री";
		Consts.minute = "मिनट";
		Consts.namestr = "नाम";
		Consts.reset = "रीसेट";
		Consts.size = "आकार";
		Consts.showallbearingsanddistance = "सभी बियरिंग्स और दूरियां दिखाएं";
		Consts.showalltraversename = "सभी ट्रैवर्स पॉइंट नाम दिखाएं";
		Consts.unselect = "अचयनित करें";
		Consts.and = "और";
		Consts.apply = "आवेदन करना";
		Consts.thickness = "मोटाई";
		Consts.beacon = "बीकन";
		Consts.display = "दिखाना";
		// Names the minimum traverse leg in digits inside the text. The check that enforces it is
		// not in this method.
		Consts.travlegmiminimum = "ट्रैवर्स लेग 1 से अधिक होना चाहिए";
		Consts.notimpyettrav = "कार्रवाई अभी तक ट्रैवर्स लाइनों पर लागू नहीं हुई";
		Consts.notimpyetpolygon = "बहुभुज चयन के लिए कार्रवाई अभी तक लागू नहीं";
		Consts.selectcurrency = "मुद्रा चुनें";
		Consts.cancelsub =
				"इस सदस्यता को रद्द करने के लिए, रद्द करने के लिए अपने ईमेल में FLUTTERWAVE द्वारा सुरक्षित अपनी योजना भुगतान रसीद की जांच करें।";
		Consts.subscriptionsuccessful =
				"सदस्यता सफल है और भुगतान रसीद फ़्लटरवेव के माध्यम से आपके ईमेल पर भेजी गई है";
		Consts.subscriptionsuccessful1 =
				"\nभविष्य की सदस्यता रद्द करने के लिए, अपने ईमेल में इस भुगतान रसीद की समीक्षा करें।";
		Consts.receivingdrawingreq = "एक अनुप्रस्थ आरेखण द्वारा भेजा जाता है";
		Consts.receivingdrawingreq1 =
				"क्या आप इस चित्र को इस परियोजना में आयात करना चाहते हैं?";

		// Each currency label combines the name, the code in parentheses and the symbol in one
		// string. No field here holds the code or symbol on its own.
		Consts.usa_currency = "यूएस डॉलर (यूएसडी) $";
		Consts.europe_currency = "यूरो (EUR) €";
		Consts.britain_currency = "ब्रिटिश पाउंड (GBP) £";
		Consts.nigeria_currency = "नाइजीरियाई नायरा (NGN) ₦";
		Consts.india_currency = "भारतीय रुपया (INR) र";
		Consts.indonesia_currency = "इंडोनेशियाई रुपिया (आईडीआर) आरपी";
		Consts.kenya_currency = "केन्याई शिलिंग (केईएस) क्ष";
		Consts.philipines_currency = "फिलीपीन पेसो (PHP) ₱";
		Consts.brazil_currency = "ब्राज़ीलियाई रियल (बीआरएल) आर$";
		Consts.japan_currency = "जापानी येन (जेपीवाई) ¥";
		Consts.canada_currency = "कैनेडियन डॉलर (CAD) $";
		Consts.australia_currency = "ऑस्ट्रेलियाई डॉलर (AUD) $";
		Consts.banktransfer =
				"यदि आप चाहते हैं कि हम आपकी सदस्यता लें, तो संपर्क बटन पर क्लिक करें।\n\nस्वयं सदस्यता लेने के लिए, सदस्यता लें बटन पर क्लिक करें";
		Consts.cancelsub1 = "सदस्यता रद्द";
		Consts.subscription = "अंशदान";

		// undofilelistcheck and undofilelistcheck1 are the text before and after an inserted
		// value. The second begins with a space, which separates that value from the words that
		// follow.
		Consts.undofilelistcheck = "आपके पास ह ै";
		Consts.undofilelistcheck1 =
				" पूर्ववत सूची डेटा प्लॉट करना। यह आपके फोन स्टोरेज में जगह ले सकता है\nDo you want to clear?";

		// Ends without a line break. This differs from many of the messages further down, which
		// end in \n.
		Consts.actionroadlinecreated =
				"सड़क बनाई गई है, किसी मौजूदा लाइन या टेक्स्ट को डुप्लिकेट करें";
		Consts.changecolor = "सभी विवरणों का रंग बदलें";
		Consts.barinput = "इनपुट";
		Consts.bartheme = "थीम";
		Consts.barscale = "पैमाना";
		Consts.barplotsize = "प्लॉट का आकार";
		Consts.baradjust = "समायोजित करना";
		Consts.screen = "स्क्रीन";
		Consts.unit = "इकाई";
		Consts.set = "समूह";
		Consts.white = "सफेद";
		Consts.black = "काला";
		Consts.custom = "रीति";
		Consts.background = "पार्श्वभूमि";
		Consts.boundary = "सीमा";
		Consts.propertyboundary = "संपत्ति सीमा";
		Consts.station = "स्टेशन";
		Consts.origin = "मूल";
		Consts.pick = "चुनना";
		Consts.color = "रंग";
		Consts.unknownerror = "अज्ञात त्रुटि";
		Consts.upgrade = "उन्नत करना";

		Consts.titlecert = "प्रमाणपत्र";
		Consts.titleplano = "योजना संख्या";

		// Default certificate text. The runs of \n make blank lines that space out the block
		// vertically, and the signature area sits after the longest run.
		Consts.cert =
				"\nमूल साइट प्लान की प्रमाणित सही कॉपी\nमेरे द्वारा 16/07/2020 को बनाया गया\n\n\n\n \n\nSURV. ALEX EXAMPLE(SAMPLE)\nपंजीकृत सर्वेक्षक\nSAMPLE CITY";

		// planno2 and planno1 carry the same plan number. planno2 spreads it over several lines
		// with blank lines above and between, while planno1 keeps it on one line.
		Consts.planno2 =
				"\n\n\nप्लान नंबर:\n\n\nUN.M/3389/IM/SP/059/2020";
		Consts.planno1 = "प्लान संख्या: UN.M/3389/IM/SP/059/2020";

		Consts.rate = "हमें रेटिंग दें";
		Consts.frmpt1 = "प्वाइंट से";
		Consts.regsurv = "पंजीकृत सर्वेक्षणकर्ता";
		Consts.border = "सीमा रेखा";
		Consts.road = "सड़क";
		Consts.removedetails = "Remove details";
		Consts.titleinfo = "शीर्षक";
		Consts.papersize = "कागज़ का आकार";
		Consts.details = "विवरण";
		Consts.linetitle = "लाइन और टेक्स्ट सेटिंग";
		Consts.posoffset = "पोजिशनिंग और ऑफसेटिंग";
		Consts.posincr = "पद वृद्धि";
		Consts.offsetlength = "ऑफ़सेट लंबाई";
		Consts.boundlevel = "सीमा लेबल";
		Consts.showbrgdist = "असर और दूरी दिखाएं";
		Consts.showstn = "स्टेशन का नाम दिखाएं";
		Consts.Rotation = "रोटेशन";
		Consts.direction = "दिशा";
		Consts.degincr = "डिग्री वृद्धि";
		Consts.minstr = "मिन";
		Consts.defaultstr = "चूक";
		Consts.plantitle = "शीर्षक";
		Consts.remove = "हटाना";
		Consts.language = "भाषा";
		Consts.help = "मदद करना";
		Consts.accountstr = "खाता";
		Consts.open = "खुला हुआ";
		Consts.print = "प्रिंट";

		Consts.location = "स्थान";
		Consts.Share = "शेयर करना";
		Consts.setting = "स्थापना";
		Consts.privacypolicy = "गोपनीयता नीति";
		Consts.plotinformation = "प्लॉट की जानकारी";
		// degstr, frmpt and tp are short column-style labels. STN_FROM and TO_STN below hold the
		// same texts as frmpt and tp in separate fields.
		Consts.degstr = "डीईजी";
		Consts.frmpt = "बिंदु से";
		Consts.tp = "बात करने के लिए";
		Consts.line = "रेखा";
		Consts.cr = "सड़क बनाएं";
		Consts.savefile = "फाइल सुरक्षित करें";
		Consts.recentfile = "हाल ही की फ़ाइल";
		Consts.create = "सृजन करना";
		Consts.folder = "फ़ोल्डर";

		Consts.exist = "मौजूद";
		// remcharacter, dontincludefile and removecar all describe file-name rules in text only.
		// The characters they mention are not checked by this code.
		Consts.remcharacter = "इस वर्ण को '_' या '/' को फ़ाइल नाम से हटा दें।";
		Consts.fileexist = "यह फ़ाइल मौजूद है, क्या आप चाहते हैं";
		Consts.cantaccesspathbehind = "पीछे पथ तक नहीं पहुंच सकता।";
		Consts.geodeticreference = "जियोडेटिक रेफरेंस सिस्टम";
		Consts.minnadatum = "(मिन्ना डेटम)";
		Consts.surveying = "सर्वेक्षण";
		Consts.gnssaccuracy = "जीएनएसएस सटीकता";
		Consts.errorhandling = "त्रुटि प्रबंधन";
		Consts.application = "आवेदन पत्र";
		Consts.undoredospeed = "पूर्ववत करें/फिर से करें गति";
		Consts.undoredo = "फिर से पूर्ववत करना";

		Consts.name1 = "नाम (उपनाम और प्रथम)";
		Consts.accuracy2 = "शुद्धता";
		Consts.email1 = "ईमेल";
		Consts.passwordstr = "पासवर्ड";
		Consts.signup = "साइन अप करें";
		Consts.haveacc = "खाता पहले से है, लॉग इन करें!!";
		Consts.welcomeUser = "स्वागत\nवापस, उपयोगकर्ता";
		Consts.forgetpassword = "पासवर्ड भूल गए?";
		Consts.login = "लॉग इन करें";
		Consts.notmember = "अभी तक सदस्य नहीं, साइन अप करें!!";
		Consts.dontshowthisagain = "इसे दोबारा न दिखाएं";
		Consts.gotit = "ठीक मिल गया";

		Consts.subscriptiondetail = "सदस्यता विवरण";
		Consts.plantype = "योजना प्रकार";
		Consts.noplan = "कोई योजना नहीं";
		Consts.purchasestatus = "खरीद स्थिति";
		Consts.subscribedby = "द्वारा सब्सक्राइब किया गया";
		Consts.start = "प्रारंभ";
		Consts.end = "समाप्त";
		Consts.dontincludefile =
				"कृपया फ़ाइल पथ और एक्सटेंशन शामिल न करें, बस एक फ़ाइल नाम। इस वर्ण को भी शामिल न करें _";
		Consts.recentdrawing = "हाल के चित्र";
		Consts.pickfile = "फ़ाइल चुनें";
		Consts.computation = "गणना";
		Consts.coordinateplothint =
				"समन्वय प्लॉट, जो स्वचालित रूप से सर्वेक्षण योजना उत्पन्न कर सकता है ...";
		Consts.travacc = "ट्रैवर्स सटीकता";
		Consts.bowditchadj = "ट्रैवर्स को बंद करने के लिए एक धनुष समायोजन की आवश्यकता होती है।";
		Consts.export = "निर्यात करना";
		// textfile, excelfile and csvfile each put the extension inside parentheses after the file
		// type. The whole string is display text.
		Consts.textfile = "पाठ फ़ाइल (.टेक्स्ट)";
		Consts.excelfile = "एक्सेल फ़ाइल (.फ़ाइल)";
		Consts.csvfile = "सीएसवी फ़ाइल (.सीएसवी)";
		Consts.Import = "आयात";

		// recentdrawing and computation are assigned again with their earlier values, and cordhint
		// gets the same text as coordinateplothint. Each stays an independent field.
		Consts.recentdrawing = "हाल के चित्र";
		Consts.computation = "गणना";
		Consts.cordhint =
				"समन्वय प्लॉट, जो स्वचालित रूप से सर्वेक्षण योजना उत्पन्न कर सकता है ...";
		Consts.add = "जोड़ें";
		Consts.list = "सूची";
		Consts.control1 = "नियंत्रण";
		Consts.stn = "प्वाइंट विवरण";
		Consts.sign_out = "साइन आउट";
		Consts.Resetpassword = "पासवर्ड रीसेट";
		Consts.terms = "शर्तें";
		Consts.layout = "विन्यास";
		Consts.INDBRG = "सहनशीलता";
		Consts.OFFSET = "ऑफ़सेट";
		Consts.NO = "ना";
		Consts.removecar =
				"कृपया फ़ाइल पथ और एक्सटेंशन शामिल न करें, बस एक फ़ाइल नाम। इसके अलावा इस वर्ण को शामिल न करें _, /,";
		Consts.VIEW = "राय";
		Consts.autocorrect = "स्वचालित रूप से सही करें";
		Consts.titleinfo1 =
				"निर्धारित करें कि भूखंडों की संख्या की गणना कैसे की जा सकती है";
		Consts.dimen = "आयाम";
		Consts.areaperplot = "क्षेत्र प्रति प्लॉट";
		Consts.metre1 = "मीटर";
		Consts.name2 = "नाम";
		Consts.selectlanguage = "भाषा का चयन करें";

		Consts.changemade = "एक बदलाव किया गया है। क्या आप चाहते हैं";

		Consts.plotting = "प्लॉटिंग";
		Consts.per = "प्रति";
		Consts.zoom = "ज़ूम";
		Consts.constant = "लगातार";
		Consts.titlesubdetails = "सदस्यता विवरण";
		Consts.titlesubscribeby = "द्वारा सब्सक्राइब किया गया";
		Consts.subactive = "सक्रिय";
		Consts.subexpired = "खत्म हो चुका";
		Consts.titlestatus = "दर्जा";
		Consts.titleplantype = "योजना प्रकार";

		Consts.watch =
				"देखें कि अपने निर्देशांकों के साथ ट्रैवर्स कैसे प्लॉट करें।";

		Consts.whatsapp_not_found = "व्हाट्सएप नहीं मिला";
		// The text tells the user to press a button whose label is written in Latin capitals
		// inside the message. Changing the subscribe button label does not update this message.
		Consts.subinitalert =
				"हाय उपयोगकर्ता, स्वागत है। हम आपको बताना चाहते हैं कि कोऑर्डिनेट प्लॉट (compat) सब्सक्रिप्शन के साथ काम करता है। सब्सक्राइब करने के लिए SUBSCRIBE पर क्लिक करें।";
		Consts.saved = "बचाया";
		Consts.save = "बचाना";
		Consts.not_saved = "बचाया नहीं";
		Consts.premium = "बीमा किस्त";
		Consts.subscribe = "सदस्यता लें";
		Consts.unable_to_access_this_feature =
				"आपके पास 5 से अधिक ट्रैवर्स लाइन प्लॉट करने और सभी प्रीमियम सुविधाओं तक पहुंचने के लिए कोई सक्रिय सदस्यता नहीं है।";
		Consts.sign_in = "साइन इन करें।";
		Consts.contact_us = "संपर्क करें।";
		Consts.your_subscription_has_expired = "आपकी सदस्यता समाप्त हो गई है।";
		Consts.account_not_found = "खाता नहीं मिला।";
		Consts.account_deactivated = "खाता निष्क्रिय कर दिया।";
		Consts.unsuccessful_authentication =
				"असफल प्रमाणीकरण। कृपया अपने नेटवर्क को ताज़ा करें।";
		Consts.loginfraud =
				"लॉगिन धोखाधड़ी का पता चला। किसी ने अभी खाते से साइन इन किया है। अपना खाता पुनर्प्राप्त करने के लिए साइन इन करें।";
		Consts.network_is_off =
				"नेटवर्क बंद है। अपना सेल्युलर डेटा नेटवर्क चालू करें";
		Consts.ok = "ठीक";
		Consts.active = "सक्रिय";
		Consts.lifetime = "जीवन काल";
		Consts.daily = "रोज";
		Consts.weekly = "साप्ताहिक";
		// monthly and yearly are one-word labels. The interval fields below are separate, and
		// weeklyinterval and yearlyinterval hold the same text.
		Consts.monthly = "महीने के";
		Consts.yearly = "वार्षिक";
		Consts.weeklyinterval = "एक साल का अंतराल";
		Consts.monthlyinterval = "एक महीने का अंतराल";
		Consts.yearlyinterval = "एक साल का अंतराल";
		Consts.subscribing = "सदस्यता लेना...";
		Consts.successful = "सफल";
		Consts.proceed = "आगे बढ़ना";
		Consts.processing = "प्रसंस्करण ...";
		Consts.later = "बाद में";
		Consts.alert = "चेतावनी";
		Consts.warning = "चेतावनी";
		Consts.activate = "सक्रिय";
		Consts.Switch = "बदलना";
		Consts.no_plan = "कोई योजना नहीं";
		Consts.not_available = "नहीं हैहै";
		Consts.not_successful = "सफल नहीं हुआ";
		Consts.not_subscribed = "सब्सक्राइब नहीं किया";
		Consts.refreshed = "ताज़ा";

		Consts.some_one_login =
				"कोई आपके ईमेल और पासवर्ड से लॉगिन करे।\nआपको अपना खाता पुनः प्राप्त करने के लिए लॉग इन करने की आवश्यकता है।";
		Consts.no_account =
				"आपके पास कोई खाता नहीं है। सक्रिय करने के लिए ठीक क्लिक करें।";
		Consts.failed = "असफल!";
		Consts.not_found = "पता नहीं चला!!";
		Consts.cant_subscribe_to_yourself = "स्वयं की सदस्यता नहीं ले सकते";
		Consts.sent_password_reset =
				"हमने आपको अपना पासवर्ड रीसेट करने के लिए आपके ईमेल में निर्देश भेज दिए हैं।";
		Consts.notvalidgmail = "वैध Gmail पता नहीं";
		// The six-character minimum is stated in the text only. No length is checked here.
		Consts.passwordmorethan6digits =
				"पासवर्ड 6 वर्णों से अधिक का होना चाहिए";
		Consts.sign_in_failed =
				"साइन इन विफल! कृपया विवरण जांचें और बाद में पुन: प्रयास करें।";
		Consts.querrying = "पूछताछ कर रहा हूँ...";
		Consts.invalidemail = "अवैध ईमेल";
		Consts.creating = "बनाना...";
		Consts.empty = "खाली जगह";
		Consts.New = "नया";
		// The job-order names from firstorder to fifthorder are display labels. thirdorder1 and
		// thirdorder2 further down repeat the texts of thirdorder and fourthorder in separate
		// fields.
		Consts.firstorder = "पहला आदेश";
		Consts.secondorder1 = "द्वितीय क्रम कक्षा 1";
		Consts.secondorder2 = "दूसरा आदेश वर्ग 2";
		Consts.thirdorder = "तीसरा आदेश कक्षा 1";
		Consts.fourthorder = "तीसरा आदेश वर्ग 2";
		Consts.fifthorder = "चौथा आदेश";
		// any_accuracy through accuracy10 repeat the meaning of p1 but with digits instead of
		// words. They are separate fields, so editing p1 does not change them.
		Consts.any_accuracy =
				"किसी भी सटीकता पर डेटा प्रदर्शित करें";
		Consts.accuracy_below1 =
				"स्थिति के क्षेत्र के भीतर 1 मीटर से कम सटीकता पर डेटा प्रदर्शित करें";
		Consts.accuracy1 =
				"स्थिति के क्षेत्र के भीतर केवल 1 मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.accuracy3 =
				"स्थिति के क्षेत्र के भीतर केवल 3 मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.accuracy5 =
				"स्थिति के क्षेत्र के भीतर केवल 5 मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें";
		Consts.accuracy10 =
				"स्थिति के क्षेत्र के भीतर केवल 10 मीटर और नीचे की सटीकता पर डेटा प्रदर्शित करें।";
		// checkerror and doncheckerror mirror p2[0] and p2[1], and the undospeed fields mirror the
		// seven p3 entries. Each is an independent copy that must be edited separately.
		Consts.checkerror = "गणना से पहले त्रुटि की जाँच करें, कम संगणना ज्ञान की आवश्यकता है";
		Consts.doncheckerror =
				"गणना से पहले त्रुटि की जांच न करें, कम गणना ज्ञान की आवश्यकता है";
		Consts.undospeedx1 = "X1 की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.undospeedx2 = "x2 की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.undospeedx5 = "X5 की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.undospeedx10 = "X10 की गति से चलने के लिए पूर्ववत या फिर से सेट करें";
		Consts.undospeedx15 = "X15 की गति से चलने के लिए पूर्ववत या फिर से सेट करें";
		Consts.undospeedx20 = "X20 की गति से चलने के लिए पूर्ववत या फिर से सेट करें";
		Consts.undospeedx50 = "X50 की गति से चलने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.undoON = "चालू होने के लिए पूर्ववत करें या फिर से करें सेट करें";
		Consts.undoOFF = "बंद होने के लिए पूर्ववत करें या फिर से करें सेट करें";
		// Two \n break the explanation of automatic scaling from the closing instruction about
		// keeping the current scale.
		Consts.inputinfo =
				"डिफ़ॉल्ट रूप से ऐप को बेहतर देखने के अनुभव के लिए स्वचालित रूप से स्केल किया जाता है और बहुत बड़े समन्वय अंतर के कारण क्रैश होने से बचा जाता है। जब भी निर्देशांक में बदलाव होता है तो यह ग्रिड लाइनों की भीड़ से बचने में भी मदद करता है। इस प्रकार एक नया पैमाना उत्पन्न होता है।\n\nअपना वर्तमान पैमाना बनाए रखने के लिए, नीचे दिए गए लाल आइकन पर क्लिक करें।";
		Consts.enableundofeature =
				"कृपया सेटिंग में पूर्ववत सुविधा सक्षम करें।";
		Consts.autoscalingOFF = "ऑटो स्केलिंग बंद है";
		Consts.autoscalingON = "ऑटो स्केलिंग चालू है";
		Consts.setcoordinates = "निर्देशांक सेट करने के बारे में";
		Consts.append = "संलग्न";
		Consts.overwrite = "ओवरराइट";
		Consts.cancel = "रद्द करना";
		Consts.replace = "बदलने के";
		Consts.noboundarycheck = "कोई सीमा प्रक्षेपण त्रुटि जाँच नहीं";
		// Holds two lines split by \n: a statement that a traverse was adjusted, then the question
		// about replacing coordinates.
		Consts.adjusted =
				"कम से कम एक ट्रैवर्स समायोजित किया गया है।\nDo you want to replace existing coordinates?";
		Consts.traverseone = "ट्रावर्स वन";
		Consts.traverse = "ट्रैवर्स";
		Consts.selecttraverse = "ट्रैवर्स प्रकार का चयन करें?";
		Consts.closeloop = "बंद-लूप ट्रैवर्स";
		Consts.opentraverse = "ओपन ट्रैवर्स";
		Consts.noplot = "ट्रैवर्स/प्लॉट की संख्या:";
		Consts.datum = "डाटम";
		Consts.noline = "लाइन का नहीं";
		Consts.plotsize = "प्लॉट का आकार:";
		Consts.traversetype = "ट्रैवर्स प्रकार:";
		Consts.morethanonetraverse =
				"इस संस्करण में एक से अधिक ट्रैवर्स के साथ प्लॉटिंग समर्थित नहीं है।";
		Consts.plotdescription =
				"प्लॉट या लॉट आकार एक ऐसा क्षेत्र है जिसे किसी दिए गए भूगोल या स्थान में प्लॉट/लॉट भूमि का निर्धारण करने के लिए भूमि के एक पार्सल में मैप किया जाता है।\nदुनिया के अधिकांश क्षेत्र अपना प्लॉट/लॉट आकार निर्धारित करते हैं क्योंकि कोई मानक आकार का प्लॉट/लॉट नहीं है। प्लॉट/लॉट की जमीन 1/4 एकड़ या एक एकड़ या 100 एकड़ हो सकती है। कभी-कभी यह आकार पर निर्भर करता है। क्षेत्र जितना बड़ा होगा, प्लॉट/लॉट का आकार उतना ही बड़ा होगा। जैसे यदि किसी क्षेत्र का प्लॉट आकार 465 वर्ग मीटर है। \nइस प्रकार; प्लॉट की संख्या = भूमि का क्षेत्रफल/465\n\nस्कोप/भूगोल/स्थान उस स्थान को दर्शाता है जो प्लॉट गणना का उपयोग करता है।\n\nनोट:\n1. गणना आयताकार/वर्गाकार भूखंड पर आधारित है।\n2. प्लॉट को आमतौर पर कुछ देशों में लॉट कहा जाता है।\n3. यदि आपका क्षेत्र आयताकार या वर्गाकार भूखंड का उपयोग नहीं करता है, तो कृपया इस पृष्ठ को बंद कर दें।";
		Consts.createrd = "सड़क बनाएं";
		Consts.refresh = "ताज़ा करें";
		Consts.point = "अंक";
		Consts.locationturnoff =
				"स्थान सेवा बंद है, अपना उपकरण स्थान चालू करें";

		Consts.pause = "रोकना";
		Consts.play = "खेलें";
		Consts.errorlog = "त्रुटि संग्रह";
		Consts.loaded = "लदा हुआ";
		Consts.selected = "चयनित";
		Consts.initialising = "प्रारंभिक...";
		Consts.accuracystr = "शुद्धता";
		Consts.none = "कोई भी नहीं";
		Consts.yes = "हाँ";
		Consts.no = "नहीं";

		Consts.accsettonone =
				"यह क्रिया नहीं कर सकता, सटीकता किसी पर सेट नहीं है";
		Consts.resumeGnss = "जीएनएसएस रिसीवर फिर से शुरू हो गया है";
		Consts.waitingforgnss = "जीएनएसएस की प्रतीक्षा";
		// pauseGnss receives the same text as waitingforgnss, so both states display identically.
		Consts.pauseGnss = "जीएनएसएस की प्रतीक्षा";
		Consts.notinitialised = "प्रारंभिक नहीं";
		Consts.notgenerated = "अभी तक उत्पन्न होना बाकी है।";
		Consts.coordinateaddedreq =
				"एक समन्वय जोड़ा गया है\nक्या आप समन्वय जोड़ना जारी रखना चाहते हैं?";
		Consts.filenotfoundsavefile =
				"फ़ाइल नहीं मिली, फ़ाइल सहेजें और पुनः प्रयास करें।";
		Consts.unabletocarryoutaction = "इस क्रिया को करने में असमर्थ";
		Consts.loading_error = "प्रसंस्करण त्रुटि";
		Consts.login_fraud = "लॉगिन धोखाधड़ी";
		Consts.invalidname = "अमान्य नाम";
		Consts.above = "के ऊपर";
		Consts.thirdorder1 = "तीसरा आदेश कक्षा 1";
		Consts.thirdorder2 = "तीसरा आदेश वर्ग 2";
		Consts.account_deactivate = "निष्क्रिय";
		Consts.turnON = "चालू करो";
		Consts.turnOFF = "बंद करें";
		// The fields from STN_FROM to TRAVERSEACC are short headings, kept brief so they can label
		// narrow table columns.
		Consts.STN_FROM = "बिंदु से";
		Consts.TO_STN = "बात करने के लिए";
		Consts.BEARING = "सहनशीलता";
		Consts.DISTANCE = "दूरी";
		Consts.NORTHINGS = "उत्तर";
		Consts.EASTINGS = "पूर्व";
		Consts.DN = "डीएन";
		Consts.DE = "डे";
		Consts.CORRDE = "कोर (डीई)";
		Consts.CORRDN = "कोर (डीएन)";
		Consts.TRAVERSEACC = "यात्रा सटीकता";
		Consts.total = "कुल";
		// metre, acre and hectare end with a colon for use as labels. metrel and acrel are the
		// bare unit forms, with the metre unit written as a squared abbreviation.
		Consts.metre = "मीटर:";
		Consts.metrel = "मी²";
		Consts.acre = "एकड़:";
		Consts.acrel = "एकड़";
		Consts.accurate = "सटीक";
		Consts.area = "क्षेत्र";
		Consts.hectare = "हेक्टेयर:";
		Consts.hestr = "वह";

		Consts.plot = "भूखंड";
		Consts.plotsizestr = "प्लॉट का आकार";
		// The \n splits the misclosure notice from the statement about applying the adjustment.
		Consts.misclosurereq =
				"कम से कम एक ट्रैवर्स में मिसक्लोजर हो रहा है।\nसमन्वय प्लॉट ट्रैवर्स (ओं) में बोडिच समायोजन को नियोजित करना पसंद करेगा।";
		Consts.applyall = "सब पर लागू";
		Consts.showfulladj = "समायोजन दिखाएं";
		Consts.skip = "छोड़ें";
		Consts.adjustedstr = "समायोजित";
		Consts.unadjustedstr = "अनएडजस्टेड";
		// The suffixes from thirdorder2output to firstorderoutput start with a space, so they can
		// follow a value directly. lessfourthorderoutput and fourthorderoutput start without one,
		// so anything placed before them needs its own separator.
		Consts.lessfourthorderoutput =
				"(चौथे क्रम की नौकरी से कम)। ट्रैवर्स को पुनर्सर्वेक्षण की आवश्यकता है";
		Consts.fourthorderoutput = "(चौथे क्रम की नौकरी)";
		Consts.thirdorder2output = " (तीसरा क्रम नौकरी II)";
		Consts.thirdorder1output = " (थर्ड ऑर्डर जॉब I)";
		Consts.secondorder2output = " (द्वितीय क्रम नौकरी II)";
		Consts.secondorder1output = " (द्वितीय क्रम नौकरी I)";
		Consts.firstorderoutput = " (फर्स्ट ऑर्डर जॉब)";
		Consts.adjust = "समायोजित करना";
		Consts.clicktocheck = "लाइन पर जाँच करने के लिए क्लिक करें";
		Consts.no_traverse_to_adjust = "समायोजित करने के लिए कोई ट्रैवर्स नहीं";
		Consts.stopped = "रोका हुआ";
		Consts.resurvey =
				"यदि आप उच्च सटीकता के साथ काम करना चाहते हैं तो रद्द करें और पुनर्सर्वेक्षण के लिए जाएं।";
		// Has a space on both sides, so it can sit between two values without extra separators.
		Consts.to = " प्रति ";

		Consts.deactivate = "निष्क्रिय करें";
		// Ends with 1 and a colon, the start of a ratio, after a stated minimum of 1:2500.
		// Appending a number directly completes the ratio; for example, appending 1800 makes the
		// text end in 1:1800.
		Consts.resurvey1 =
				"यह ट्रैवर्स बंद नहीं हुआ। निम्नलिखित विवरणों पर ध्यान दिया जाना चाहिए।\n\nसमायोजन: बॉडिच समायोजन\nन्यूनतम सटीकता: 1:2500\nयात्रा सटीकता: 1:";

		Consts.resurvey2 =
				"कार्य का क्रम: कोई नहीं\nविवरण: यह ट्रैवर्स जॉब के किसी भी क्रम के भीतर नहीं है क्योंकि यह न्यूनतम स्वीकार्य मिसक्लोज़र या सटीकता से कम है इसलिए ट्रैवर्स को फिर से सर्वेक्षण करने की आवश्यकता है। यदि आपको लगता है कि अन्यथा आप रद्द या समायोजित कर सकते हैं।";

		// resurvey3, resurvey4 and resurvey5 are pieces of one explanation. resurvey3 ends with a
		// colon, resurvey4 with no trailing space and resurvey5 with a full stop, so any order
		// name placed between them carries its own spacing.
		Consts.resurvey3 = "कार्य का क्रम:";
		Consts.resurvey4 = "विवरण: इस ट्रैवर्स को एक के साथ समायोजित किया जाएगा";
		Consts.resurvey5 =
				"चूंकि स्वीकार्य मिसक्लोजर या सटीकता इस आदेश के अंतर्गत आती है।";

		// From here the parse error messages end in one or two \n. The line breaks are part of
		// each value, so messages joined one after another each start on a new line without
		// separators being added.
		Consts.errorspace =
				"अंतरिक्ष समन्वय या असर और दूरी रेखा से ऊपर नहीं होना चाहिए\n";
		Consts.errorpointmissing = "बिंदु विवरण गायब है।\n\n";
		Consts.errorendmissing =
				"पूर्व और उत्तर निर्देशांक या असर और दूरी गायब हैं।\n\n";
		Consts.errorebmissing =
				"पूर्व और उत्तर निर्देशांक या असर और दूरी गायब हैं।\n\n";
		Consts.errornbmissing = "उत्तर या दूरी गायब है।\n\n";
		Consts.errorsuccessivepoint =
				"दो क्रमिक बिंदु नाम समान नहीं होना चाहिए।\n";
		Consts.errorsuccessivedata =
				"दो क्रमिक डेटा समान नहीं होना चाहिए।\n";
		Consts.errortraversemorethanoneline =
				"ट्रैवर्स नाम एक से अधिक पंक्ति में नहीं होना चाहिए।\n";
		Consts.errortraverseabove =
				"कोऑर्डिनेट प्लॉट आपके ट्रैवर्स या प्लॉट नाम को निर्देशांक या बियरिंग्स और दूरियों के ऊपर लिखना स्वीकार करता है।\n\nनमूना प्रारूप\n";
		Consts.controlbtw =
				"नियंत्रण को समन्वय रेखाओं के बीच नहीं देखा जाना चाहिए। इसे स्टेशन निर्देशांक के ऊपर या नीचे लिखा जाना चाहिए या ट्रैवर्स की बियरिंग/दूरी।\n";

		Consts.erroreastnonnumerical =
				"पूर्व में गैर संख्यात्मक समन्वय पाया गया। समन्वय संख्यात्मक होना चाहिए।\n";
		Consts.errornorthnonnumerical =
				"नॉर्थिंग में गैर संख्यात्मक निर्देशांक मिला। समन्वय संख्यात्मक होना चाहिए।\n";
		Consts.erroroutofbound =
				"निर्दिष्ट निर्देशांक सीमा से बाहर हैं।\n";
		// erroroutofbound1 to erroroutofbound4 are fragments rather than full sentences. The
		// leading spaces, the lone m and the lone newline are all part of the values and matter
		// wherever they are joined with numbers.
		Consts.erroroutofbound1 = " नॉर्थिंग के लिए परिभाषित किया गया है";
		Consts.erroroutofbound2 = " एम टू";
		Consts.erroroutofbound3 = "m";
		Consts.erroroutofbound4 = "\n";
		// Each bearing message includes format examples written with Latin letters and digits.
		// They are sample text and are not parsed here.
		Consts.errornotreducedbrg =
				"अनुचित असर प्रारूप। कम असर ई या डब्ल्यू के साथ समाप्त होता है\nजैसे N24.688E या S24 34 54W\n";
		Consts.errorimproperbrgformat =
				"अनुचित असर प्रारूप। कम असर एन या एस से शुरू होता है\nजैसे N24.688E या S24 34 54W\n";
		Consts.errorbrgnotorganised =
				"बेअरिंग ठीक से व्यवस्थित नहीं है\n";
		Consts.errordegmorethan90 =
				"अनुचित चतुर्भुज असर प्रारूप। डिग्री 90 डिग्री से अधिक नहीं होनी चाहिए\n";
		Consts.errorminmissing =
				"अनुचित असर प्रारूप। मिनट गायब है\n";
		Consts.errorsecmissing =
				"अनुचित असर प्रारूप। दूसरा गायब है\n";
		Consts.errordegmissing =
				"अनुचित असर प्रारूप। डिग्री गायब है\n";
		Consts.errordegnotnumerical =
				"अनुचित असर प्रारूप। डिग्री संख्यात्मक होनी चाहिए\n";
		Consts.errordegnotpositivenum =
				"अनुचित असर प्रारूप। डिग्री एक सकारात्मक संख्या होनी चाहिए\n";
		// The range [0°-360°] appears in this text as characters only. The limits are enforced by
		// code elsewhere.
		Consts.errordegmorethan360 =
				"अनुचित बियरिंग प्रारूप। कोऑर्डिनेट प्लॉट किसी भी पूरे सर्कल डिग्री को स्वीकार नहीं कर सकता है जो [0°-360°] के भीतर नहीं आता है।\n";
		Consts.errorminnonnumerical =
				"अनुचित असर प्रारूप। मिनट संख्यात्मक होना चाहिए\n";
		Consts.errorminnotpositive =
				"अनुचित असर प्रारूप। मिनट एक धनात्मक संख्या होनी चाहिए\n";
		Consts.errorminmorethan59 =
				"अनुचित बियरिंग प्रारूप मिनट 59 से अधिक नहीं होना चाहिए।\n";
		Consts.errorbrgnonnumerical =
				"अनुचित बियरिंग प्रारूप। बियरिंग संख्यात्मक होनी चाहिए\n";
		Consts.errorsecnonnumerical =
				"अनुचित असर प्रारूप। दूसरा संख्यात्मक होना चाहिए\n";
		Consts.errorsecmorethan59 =
				"अनुचित बियरिंग प्रारूप। दूसरा 59 से अधिक नहीं होना चाहिए।\n";
		// Appends Consts.deg, which get() does not set, so the message takes whatever deg holds
		// when get() runs. For example, if deg held a degree sign, the example reads 23.686
		// followed by that sign and a newline. If deg is null, Java string concatenation inserts
		// the word null.
		Consts.errorbrgshowsign =
				"अनुचित बियरिंग प्रारूप। बियरिंग में डिग्री चिह्न प्रदर्शित होना चाहिए। उदाहरण 23.686" +
						Consts.deg + "\n";

		Consts.errorbrgnotnumerical =
				"अनुचित बियरिंग प्रारूप। बियरिंग संख्यात्मक होनी चाहिए।\n";
		Consts.errorbrgmorethan90 =
				"अनुचित चतुर्भुज असर प्रारूप। असर 90 डिग्री से अधिक नहीं होना चाहिए\n";
		Consts.errorbrgmorethan360 =
				"अनुचित संपूर्ण वृत्त बियरिंग प्रारूप। बियरिंग 360° से अधिक नहीं होनी चाहिए\n";
		Consts.errordistnotnumerical =
				"गैर संख्यात्मक वर्ण दूरी पर पाया गया। दूरी संख्यात्मक होनी चाहिए\n";
		// actionboundary and actionborder are separate fields with different wording, and
		// actionroad follows the same pattern.
		Consts.actionboundary =
				"सीमा पर कार्रवाई की जाएगी";
		Consts.actionroad = "सड़क पर कार्रवाई की जाएगी";
		Consts.actionborder =
				"सीमा पर की जाएगी कार्रवाई";
		Consts.actionroadlinenotcreated =
				"सड़क रेखा या पाठ नहीं बनाया गया है";
		// externalstoragepermision and settingspermission only hold the text for a permission
		// request. Nothing here asks for or checks permissions.
		Consts.externalstoragepermision =
				"फ़ाइलों को सहेजने और पढ़ने के लिए बाह्य संग्रहण अनुमति आवश्यक है।";
		Consts.settingspermission =
				"सेटिंग्स पर जाएं और अनुमतियां सक्षम करें";
		Consts.saveimportreq =
				"सफलतापूर्वक आयात किया गया\nक्या आप इस आरेखण को सहेजना चाहते हैं?";
		Consts.getstarted = "शुरू हो जाओ";
		Consts.notclosedloop =
				"ट्रैवर्स बंद है। इसे समायोजन की आवश्यकता नहीं है या यह क्लोज-लूप ट्रैवर्स नहीं है।";
		// VEW1 and EDI1 are the view-mode and edit-mode confirmations. They are set as a pair
		// because they describe the two sides of one switch.
		Consts.VEW1 = "देखें मोड सेट";
		Consts.EDI1 = "एडिट मोड सेट";
		Consts.forroaddesign = "यह सुविधा सड़क डिजाइन के लिए है।";
		Consts.maxselreached = "अधिकतम चयन पूरा हुआ";

		Consts.checkboundaryproj = "सीमा प्रक्षेपण की जाँच करता है";
		Consts.minselreached = "न्यूनतम चयन पूरा हुआ";
		Consts.lineforborder =
				"रेखा प्रकार सीमा या मूल धुरी में लागू किया गया है।";
		Consts.setbrokenline = "टूटी हुई रेखा सेट है";
		Consts.removebrokenline = "टूटी लाइन हटा दी गई है";
		Consts.rotationnotforborder =
				"रोटेशन वर्तमान में सीमा या मूल अक्ष में लागू नहीं किया गया है।";
		Consts.pointatcentre = "बिंदु केंद्र में है। PT1 या PT2 पर क्लिक करें";

		// This second assignment to papersize adds a trailing colon, and it is the value that
		// remains after get().
		Consts.papersize = "कागज़ का आकार:";
		Consts.plottingmorethan5line =
				"5 से अधिक पंक्तियों को प्लॉट करना एक प्रीमियम सुविधा है";
		// ON and OFF reuse the same words as undo_redo[0] and undo_redo[1] in separate fields.
		Consts.ON = "पर";
		Consts.by = "द्वारा";
		Consts.OFF = "बंद";
		Consts.saveas = "के रूप रक्षित करें";
		Consts.quit = "छोड़ना";
		// changemade is assigned again with the text it already received earlier, so its final
		// value is unchanged.
		Consts.changemade = "एक बदलाव किया गया है। क्या आप चाहते हैं";
	}

}
