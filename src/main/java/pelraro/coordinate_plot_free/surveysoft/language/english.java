/*
 * Assigns English texts to the public static string fields and arrays of Consts in one static
 * method, get(), so any code that reads those fields afterwards shows English wording. The method
 * mostly writes: it reads back Consts.meter, which it sets before use, and Consts.deg, which it
 * never sets. Several fields are written more than once, and the later assignment is the value
 * that stays. The array slots filled here must already exist in Consts, because the method writes
 * to indexes but creates no arrays.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Has no state of its own. Every effect of get() lands in static fields of Consts, so each call
 * overwrites whatever earlier code stored in the fields it assigns. Fields it does not assign keep
 * their previous values.
 */
public class english {
   // Fills the shared UI strings in Consts with their English texts.
   public static void get(){
         
        Consts.alarmmsg2 = "Congratulations!! you have successfully generated survey plan automatically. Now to use ninety percent premium plotting tools for plan adjustment, watch a ten to twenty seconds video advert or subscribe to unlock all features.";
        Consts.loading = "Loading";
        // The \nOR\n sequence puts the word OR on a line of its own between the two choices. Any
        // view showing this text needs room for several lines.
        Consts.alarmmsg = "Dear user, you are on free mode. To continue with freemium feature and unlock 90% premium plotting tools, click on WATCH to watch a mininmum of ten to twenty seconds video advert.\nOR\nClick on SUBSCRIBE to access all features.";
        Consts.alarmduration = "Congratulations!! You can now have access to 90% plotting tools and 100% freemium features.\nDuration: Ten minutes";
        Consts.alarmmsg1 = "Dear user, Do you know you can now unlock amazing 90% premium plotting tools. Click on WATCH to watch a mininmum of ten to twenty seconds video advert.\n";
        Consts.watchad = "Watch Advert";
        Consts.watch = "Watch";
        // The 500 and 1000 scale limits appear only as words in this text. Nothing in this method
        // checks a scale against them.
        Consts.scalereq = "Scale less than 500 or more than 1000 is exclusively for premium users. please subscribe.";
        Consts.removeparcellationmode = "parcellation mode removed.";
        // roughcal and roughcal1 are assigned again further down with step-by-step texts. Those
        // later assignments replace these two, so editing the strings here changes nothing that
        // Consts keeps after get() returns.
        Consts.roughcal = "Rough calculation parcellation set. You can adjust divisor direction by using rotation key or shift key. Then click back on the parcellation icon.\nTo remove all parcellation mode, click on escape key.";
        Consts.roughcal1 = "Rough calculation parcellation set. You can adjust divisor direction by using rotation key or shift key. Then click back on the parcellation icon.\nTo remove all parcellation mode, click on escape key.";
        Consts.copystr = "Copy mode set. Click on any popup icon to set copy or cut e.t.c then touch any point on the screen.";
        Consts.activatelinetouch = "Fixed Line mode activated.";
        Consts.deactivatelinetouch = "Fixed Line mode deactivated.";
        Consts.getstartedvideo = "Coordinate Plot is a mobile app that helps you generate a quick professional survey plan automatically. You can use it to plot traverse, multiple traverses and layout designs in a piece of plan which shows accurate size, area, perimeter and shape of the land.\n\nTo get started, watch how to generate quick survey plan.";
        // The three steps are separated by blank lines (\n\n), so each STEP heading starts its own
        // paragraph when the text is shown with line breaks kept.
        Consts.roughcal = "Welcome to Automatic parcellation or boundary division feature.\nSTEP 1:\nKindly Input division ratio e.g 1:1 or 1:1:1, or 1:2 or 1:2:1 and so on.\nThis will generate division sizes in their corresponding ratio. You can input the division sizes directly in the size box above.\n\nSTEP 2:\nOnce sizes has been set, remove parcellation dialog. You may wish to adjust the divisor direction using bearing tools.\n\nSTEP 3:\nThen open parcellation dialog and click on START to parcellate";
        Consts.roughcal1 = "STEP 2:\nKindly check the bearing or direction divisor line.\nYou can use rotation icons to set bearings or use bearing copying feature to transfer bearing from any line to divisor line. sizes directly in the division size box above.";
        // Same text as the earlier removeparcellationmode assignment, so this repeat leaves the
        // field unchanged.
        Consts.removeparcellationmode = "parcellation mode removed.";
        // Each of these duration words is stored as a single word with no surrounding spaces. Any
        // phrase built from them, such as "three months", must add its own separators.
        Consts.months = "months";
        Consts.month = "month";
        Consts.one = "one";
        Consts.three = "three";
        Consts.six = "six";
        Consts.payonce = "Pay once for life";
        Consts.day = "Day";
        Consts.interval = "Interval";
        Consts.showallbearings = "Show all bearings";
        Consts.showalldistances = "Show all distances";
        Consts.show = "Show";
        Consts.linenomeet = "Lines didn't join";
        Consts.reviewcurve = "review or edit points of curve";
        Consts.freetrial = "THREE DAYS FREE TRIAL";
        Consts.startmoveorigin = "Use navigational keys to move plan around the space. To return to normal mode, touch this button again.";
        Consts.second = "Second";
        Consts.increment = "increment";
        Consts.staticacc = "Static data (accurate)";
        Consts.dynamicacc = "Dynamic data (less accurate)";
        Consts.borderreq = "This border template comes with a default official certification. You may edit it's content later.\nTo maintain your previous plan and certification details, click on Maintain. To use this border view certification, click on Default.";
        Consts.bordermaintain = "Maintain";
        Consts.borderdefault = "Default";
        Consts.scan = "Scan";
        Consts.clear = "Clear";
        Consts.certinfo = "Certification";
        Consts.plan = "Plan";
        Consts.curve = "Curve";
        // Consts.bearing is set again further down to a lowercase text, which replaces this one.
        // Consts.grid and Consts.distance are also set twice, but with identical texts.
        Consts.bearing = "Bearing";
        Consts.distance = "Distance";
        Consts.cadastral = "Cadastral";
        Consts.copy = "Copy";
        Consts.red = "Red";
        Consts.grid = "Grid";
        Consts.information = "Information";
        Consts.fone = "1";
        Consts.ftwo = "2";
        Consts.fthree = "3";
        Consts.tolunchstate = "returned to app lunch state";
        Consts.travshadebug = "Traverse shading is undergoing bug fix. It will be available in the next version.";
        Consts.googleauth = "Google play authentication failed. You need to uninstall this app and install again in play store.";
        Consts.rateapp = "If you like Coordinate Plot, please take a moment to rate it in play store.";
        Consts.invalidpurchase = "Invalid Purchase";
        Consts.pending = "Pending";
        Consts.refunded = "Refunded";
        Consts.subnotsupported = "Sorry Subscription not Supported. Please Update Play Store";
        Consts.seldetailine = "Select a detail line, not a traverse line";
        Consts.selmeetingline = "Select a meeting line";
        // Must stay before the gps_accuracy entries below, which append Consts.meter. If this line
        // moved after them, those entries would be built from whatever value Consts.meter held
        // before get() ran.
        Consts.meter = "meter";
        // Writes indexes 0 to 5, so Consts.p1 needs at least six slots or this throws
        // ArrayIndexOutOfBoundsException. The order matches gps_accuracy: index 0 has no accuracy
        // limit and index 5 has the 10 meter limit.
        Consts.p1[0] =  "Display data at any accuracy";
        Consts.p1[1] =  "Display data at an accuracy below 1 meter within the sphere of position";
        Consts.p1[2] =  "Display data only at an accuracy of 1 meter and below within the sphere of position";
        Consts.p1[3] =  "Display data only at an accuracy of 3 meter and below within the sphere of position";
        Consts.p1[4] =  "Display data only at an accuracy of 5 meter and below, within the sphere of position";
        Consts.p1[5] =  "Display data only at an accuracy of 10 meter and below, within the sphere of position";
        // p2 has two entries in the same order as error_handling. Index 0 is the checking choice
        // and lines up with ON; index 1 lines up with OFF.
        Consts.p2[0] =  "Check error before computation, need less computation knowledge";
        Consts.p2[1] =  "Don't check error before computation, need less computation knowledge";
        Consts.p3[0] =  "Set undo or redo to move at the speed of \u00d71";
        Consts.p3[1] =  "Set undo or redo to move at the speed of \u00d72";
        Consts.p3[2] =  "Set undo or redo to move at the speed of \u00d75";
        Consts.p3[3] =  "Set undo or redo to move at the speed of \u00d710";
        Consts.p3[4] =  "Set undo or redo to move at the speed of \u00d715";
        Consts.p3[5] =  "Set undo or redo to move at the speed of \u00d720";
        Consts.p3[6] =  "Set undo or redo to move at the speed of \u00d750";
        // Same two-slot order as undo_redo: index 0 describes ON and index 1 describes OFF.
        Consts.p4[0] =  "Set undo or redo to be ON";
        Consts.p4[1] =  "Set undo or redo to be OFF";
        // Index 0 has no unit. Indexes 1 to 5 join a number, a space and Consts.meter; for
        // example, index 3 becomes "3 meter". The join runs once, here, so a later change to
        // Consts.meter does not update these entries.
        Consts.gps_accuracy[0] =  "None";
        Consts.gps_accuracy[1] =  "0.99 " + Consts.meter;
        Consts.gps_accuracy[2] =  "1 " + Consts.meter;
        Consts.gps_accuracy[3] =  "3 " + Consts.meter;
        Consts.gps_accuracy[4] =  "5 " + Consts.meter;
        Consts.gps_accuracy[5] =  "10 " + Consts.meter;
        Consts.undo_redo[0] =  "ON";
        Consts.undo_redo[1] =  "OFF";
        // The seven speed factors are stored as digit text, not numbers. Index 3 holds "10",
        // matching the ×10 description in p3[3].
        Consts.undo_speed[0] =  "1";
        Consts.undo_speed[1] =  "2";
        Consts.undo_speed[2] =  "5";
        Consts.undo_speed[3] =  "10";
        Consts.undo_speed[4] =  "15";
        Consts.undo_speed[5] =  "20";
        Consts.undo_speed[6] =  "50";
        // Consts.ON and Consts.OFF are only assigned near the end of this method, so these two
        // entries hold the same texts directly rather than reading those fields.
        Consts.error_handling[0] =  "ON";
        Consts.error_handling[1] =  "OFF";
        Consts.calculate = "Calculate";
        // Asks a yes-or-no question but ends without a question mark, so it reads as a statement
        // if shown as is.
        Consts.retrieveunsaveddata = "Last traverse was unexpectedly removed. Do you want to retrieve it.";
        Consts.viainternet = "internet";
        Consts.viaotherapp = "other applications";
        Consts.redcopy = "Red copy";
        Consts.compact = "compact";
        Consts.titleorderid = "ORDER ID";
        Consts.adjustbrgdiststn = "You will be performing positioning and textsize action on boundary labels.\nRemove this dialog and click on either degree, minute or distance icons replacing rotation keys to perform label positioning and textsize change.";
        Consts.adjustbrgdiststn1 = "To adjust label positioning of this feature, use DIRECTION keys.\n\nTo change bearing and distance textsize, use THICKNESS icons.";
        Consts.playstorenotsupported = "Sorry Subscription not Supported. Please Update Play Store";
        Consts.plottingatcentre = "Plotting at border centre, activated!!";
        Consts.plottingnotatcentre = "Plotting at border centre, deactivated!!";
        Consts.added = "Added";
        Consts.donremovelasttrav = "Last traverse is not allowed to be removed";
        Consts.nocordacc = "Your Coordinate plot account is not found in this device. You can sign in or sign up or keep using Google account.";
        Consts.opencordacc = "Authentication failed!!. You need to open an account with Coordinate plot to use this feature";
        Consts.firstaccchecked = "First account: checked";
        Consts.secondaccchecked = "Second account: checked";
        Consts.reload = "Reload";
        Consts.error2line = "At least two lines of data are needed.\n";
        Consts.shifttrav = "You are not allowed to delete a referenced traverse. shift origin axis to the next traverse";
        Consts.selectaline = "Select a line.";
        Consts.startjoinpthelp = "Select a traverse point to join.";
        Consts.startjoinhelp = "Select a line to join.";
        Consts.starttrimhelp = "touch a line intersecting to this line.";
        Consts.focus = "Focus";
        Consts.touch = "Touch";
        Consts.join = "Join";
        Consts.trim = "Trim";
        // Same text as the earlier Consts.grid assignment, so this repeat has no effect.
        Consts.grid = "Grid";
        Consts.selectgridborder = "Select grid border to use this feature.";
        Consts.bartcentre = "Centre";
        Consts.coordinate = "Coordinate";
        Consts.east = "East";
        Consts.north = "North";
        // Because it runs after the earlier capitalised assignment, this lowercase text is the
        // value Consts.bearing keeps.
        Consts.bearing = "bearing";
        // Same text as the earlier Consts.distance assignment, so this repeat has no effect.
        Consts.distance = "Distance";
        Consts.CM = "Centimeter";
        Consts.selection = "Selection";
        Consts.degree = "Degree";
        Consts.minute = "Minute";
        Consts.namestr = "name";
        Consts.reset = "Reset";
        Consts.size = "Size";
        Consts.showallbearingsanddistance = "Show all bearings and distances";
        Consts.showalltraversename = "Show all traverse point names";
        Consts.unselect = "Unselect";
        Consts.and = "and";
        Consts.apply = "apply";
        Consts.thickness = "Thickness";
        Consts.beacon = "Beacon";
        Consts.display = "Display";
        Consts.travlegmiminimum = "Traverse legs should exceed 1";
        Consts.notimpyettrav = "Action not implemented yet on Traverse lines";
        Consts.notimpyetpolygon = "Action not implemented yet for polygon selection";
        Consts.barinput = "Input";
        Consts.bartheme = "Theme";
        Consts.barscale = "Scale";
        Consts.barplotsize = "Plot Size";
        Consts.baradjust = "Adjust";
        Consts.screen = "Screen";
        Consts.unit = "Unit";
        Consts.set = "SET";
        Consts.white = "White";
        Consts.black = "Black";
        Consts.custom = "Custom";
        Consts.background = "Background";
        Consts.station = "Station";
        Consts.origin = "ORIGIN";
        Consts.pick = "PICK";
        Consts.color = "color";
        Consts.actionroadlinecreated = "road is created, duplicate an existing line or text";
        Consts.changecolor = "Change all details' colour";
        // undofilelistcheck ends with a space and undofilelistcheck1 starts with one. Text placed
        // between them, such as "12", reads "You have about 12 plotting undo list data" with
        // single spacing.
        Consts.undofilelistcheck = "You have about ";
        Consts.undofilelistcheck1 = " plotting undo list data. It may be occupying space in your phone storage\nDo you want to clear?";
        Consts.selectcurrency = "Select currency";
        Consts.cancelsub = "To cancel this subscription, check your plan payment receipt secured by FLUTTERWAVE in your email.";
        // Ends with a space so appended text follows after one space. subscriptionsuccessful1
        // starts with a newline, so its sentence begins on a new line when placed after it.
        Consts.subscriptionsuccessful = "subscription is successful and payment receipt sent via Flutterwave to your email ";

        Consts.subscriptionsuccessful1 = "\nFor future subscription cancellation, review this payment receipt in your email.";

        // Ends with a space for text appended after it. receivingdrawingreq1 starts with no space
        // or newline, so whatever comes before it must supply its own separator.
        Consts.receivingdrawingreq = "A traverse drawing is sent by ";

        Consts.receivingdrawingreq1 = "Do you want to import this drawing into this project?";

        // These labels contain non-ASCII currency symbols. javac must read this source in an
        // encoding that includes them, such as UTF-8, or the compiled strings hold different
        // characters. The US, Canadian and Australian entries share "$" and differ only by the
        // code in parentheses.
        Consts.usa_currency = "US Dollar (USD) $";
        Consts.europe_currency = "Euro (EUR) €";
        Consts.britain_currency = "British Pounds (GBP) £";
        Consts.nigeria_currency = "Nigerian Naira (NGN) ₦";
        Consts.india_currency = "Indian Rupee (INR) र";
        Consts.indonesia_currency = "Rupiah (IDR) Rp";
        Consts.kenya_currency = "Kenyan Shilling (KES) Ksh";
        Consts.philipines_currency = "Philippine Peso (PHP) ₱";
        Consts.brazil_currency = "Brazilian Real (BRL) R$";
        Consts.japan_currency = "Japanese Yen (JPY) ¥";
        Consts.canada_currency = "Canadian Dollar (CAD) $";
        Consts.australia_currency = "Australian Dollar (AUD) $";
        // The \n\n puts a blank line between the two choices.
        Consts.banktransfer = "If you want us to subscribe for you, click on contact button.\n\nTo subscribe by yourself, click on the Subscribe button";
        Consts.cancelsub1 = "Cancel subscription";
        Consts.subscription = "subscription";
        Consts.unknownerror = "Unknown error";
        Consts.upgrade = "Upgrade";
        Consts.titlecert = "CERTIFICATE";
        Consts.titleplano = "PLAN NUMBER";
        // The leading newline and the run of blank lines reserve vertical space inside the text
        // itself, between the certification heading lines and the signature lines below them.
        Consts.cert = "\nCERTIFIED TRUE COPY OF ORIGINAL SITE PLAN\nMADE BY ME ON 16/07/2020\n\n\n\n\n\nSURV. JOHN DOE(ANIS)\nREGISTERED SURVEYOR\nANYTOWN";
        // planno2 and planno1 carry the same plan number. planno2 spreads it over several lines
        // after blank lines, while planno1 keeps the label and number on one line. Changing the
        // number means editing both.
        Consts.planno2 = "\n\n\nPLAN NO:\n\n\nUN.M/3389/IM/SP/059/2020";
        Consts.planno1 = "PLAN NO: UN.M/3389/IM/SP/059/2020";
        Consts.rate = "Rate us";
        Consts.frmpt1 = "From Point";
        Consts.regsurv = "REGISTERED SURVEYOR";
        Consts.boundary = "Boundary";
        Consts.border = "Border";
        Consts.propertyboundary = "Property boundary";
        Consts.road = "Road";
        Consts.removedetails = "Remove details";
        Consts.titleinfo = "TITLE";
        // Consts.papersize is set again near the end with a trailing colon, and that later text
        // replaces this one.
        Consts.papersize = "PAPER SIZE";
        Consts.details = "DETAILS";
        Consts.linetitle = "LINE AND TEXT SETTINGS";
        Consts.posoffset = "POSITIONING AND OFFSETTING";
        Consts.posincr = "Position increment";
        Consts.offsetlength = "Offset length";
        Consts.boundlevel = "BOUNDARY LABEL";
        Consts.showbrgdist = "Show bearing and distance";
        Consts.showstn = "Show station name";
        Consts.Rotation = "ROTATION";
        Consts.direction = "Direction";
        Consts.degincr = "degree increment";
        Consts.minstr = "MIN";
        Consts.defaultstr = "Default";
        Consts.plantitle = "TITLE";
        Consts.remove = "Remove";
        Consts.language = "Language";
        Consts.help = "Help";
        Consts.accountstr = "Account";
        Consts.open = "Open";
        Consts.print = "Print";
        Consts.location = "Location";
        Consts.Share = "Share";
        Consts.setting = "Setting";
        Consts.privacypolicy = "privacy policy";
        Consts.plotinformation = "PLOT INFORMATION";
        Consts.degstr = "DEG";
        Consts.frmpt = "FROM POINT";
        Consts.tp = "TO POINT";
        Consts.line = "LINE";
        Consts.cr = "CREATE ROAD";
        Consts.savefile = "Save file";
        Consts.recentfile = "Recent file";
        Consts.create = "Create";
        Consts.folder = "folder";
        Consts.exist = "exists";
        Consts.remcharacter = "remove this character '_' or '/' in the fle name.";
        Consts.fileexist = "This file exists, do you want to";
        Consts.cantaccesspathbehind = "can't access path behind.";
        Consts.geodeticreference = "Geodetic Reference System";
        Consts.minnadatum = "(minna datum)";
        Consts.surveying = "SURVEYING";
        Consts.gnssaccuracy = "GNSS Accuracy";
        Consts.errorhandling = "Error Handling";
        Consts.application = "APPLICATION";
        Consts.undoredospeed = "Undo/Redo Speed";
        Consts.undoredo = "Undo/Redo";
        Consts.name1 = "Name (Surname and First)";
        Consts.accuracy2 = "Accuracy";
        Consts.email1 = "Email";
        Consts.passwordstr = "Password";
        Consts.signup = "Sign up";
        Consts.haveacc = "Already have account, Log in!!";
        Consts.welcomeUser = "Welcome\nback, User";
        Consts.forgetpassword = "Forgot password?";
        Consts.login = "Log in";
        Consts.notmember = "Not a member yet, Sign up!!";
        Consts.dontshowthisagain = "Don't show this again";
        Consts.gotit = "Ok, got it";
        Consts.subscriptiondetail = "SUBSCRIPTION DETAILS";
        Consts.plantype = "PLAN TYPE";
        Consts.noplan = "No plan";
        Consts.purchasestatus = "PURCHASE STATUS";
        Consts.subscribedby = "SUBSCRIBED BY";
        Consts.start = "START";
        Consts.end = "END";
        Consts.dontincludefile = "please don't include file path and extension, just a filename. Also don't include this character _";
        Consts.recentdrawing = "Recent drawings";
        Consts.pickfile = "Pick file";
        // Both recentdrawing and computation are assigned again below with identical texts, so
        // those repeats change nothing.
        Consts.computation = "Computation";
        // cordhint, set further down, holds this same text in a separate field. Editing one does
        // not change the other.
        Consts.coordinateplothint = "Coordinate Plot, that can generates survey plan automatically....";
        Consts.travacc = "Traverse accuracy";
        Consts.bowditchadj = "A bowditch adjustment is needed to close the traverse.";

// The file-type labels show the extension in parentheses. They are display texts only, and nothing
// here ties them to a file format.
Consts.export = "Export";

Consts.textfile = "Text file (.txt)";

Consts.excelfile = "Excel file (.xls)";

Consts.csvfile = "Csv file (.csv)";

Consts.Import = "Import";
// Same text as the earlier recentdrawing assignment, so this repeat has no effect.
Consts.recentdrawing = "Recent drawings";

// Same text as the earlier computation assignment, so this repeat has no effect.
Consts.computation = "Computation";

Consts.cordhint = "Coordinate Plot, that can generates survey plan automatically....";

Consts.add = "ADD";

Consts.list = "LIST";
Consts.control1 = "Control";
Consts.stn = "Point detail";

Consts.sign_out = "Sign out";

Consts.Resetpassword = "Reset password";

Consts.terms = "Terms";

Consts.layout = "Layout";
Consts.INDBRG = "Bearing";
Consts.OFFSET = "Offset";
Consts.NO = "NO";

Consts.removecar = "please don't include file path and extension, just a filename. Also don't include this characters _, /,";

Consts.VIEW = "View";

Consts.autocorrect = "Correct automatically";

Consts.titleinfo1 = "Determine how number of plots can be calculated";


Consts.dimen = "DIMENSION";

Consts.areaperplot = "AREA PER PLOT";

Consts.metre1 = "metre";


Consts.name2= "name";

Consts.selectlanguage = "Select language";

// changemade is assigned again at the very end with identical text, so the final value is this
// wording either way.
Consts.changemade = "A change is made. Do you want to";

Consts.plotting = "plotting";
Consts.per = "per";
Consts.zoom = "zoom";
Consts.constant = "constant";

// Same wording as subscriptiondetail, but a separate field. The same holds for titlesubscribeby
// and subscribedby, and for titleplantype and plantype, so editing one of a pair leaves the other
// unchanged.
Consts.titlesubdetails = "SUBSCRIPTION DETAILS";


Consts.titlesubscribeby = "SUBSCRIBED BY";


Consts.subactive = "Active";

Consts.subexpired = "Expired";


Consts.titlestatus ="STATUS";


Consts.titleplantype = "PLAN TYPE";


Consts.whatsapp_not_found = "Whatsapp not found";


Consts.subinitalert = "Hi user, welcome. We wish to let you know that Coordinate Plot (compat) works with subscription. Click on SUBSCRIBE to subscribe.";

Consts.saved = "saved";
Consts.save = "Save";
Consts.not_saved = "not saved";

Consts.premium = "Premium";
Consts.subscribe = "Subscribe";

// Names the same 5-line figure as plottingmorethan5line near the end. Both are texts only, so a
// change to one should be matched in the other.
Consts.unable_to_access_this_feature = "You have no active subscription to plot more than 5 traverse lines and access all locked features.";
Consts.sign_in = "Sign in.";
Consts.contact_us = "Contact us";
Consts.your_subscription_has_expired = "Your subscription has expired.";
Consts.account_not_found = "Account is not found.";
Consts.account_deactivated = "Account deactivated.";
Consts.unsuccessful_authentication = "Unsuccessful authentication. Please refresh your network.";
Consts.loginfraud = "Login fraud detected. Someone just signed in with account. Sign in to retrieve your account.";

Consts.network_is_off = "Network is off. Put on your cellular data network";
Consts.ok = "Ok";
Consts.active = "Active";
Consts.lifetime = "Lifetime";
Consts.daily = "Daily";
Consts.weekly = "Weekly";
Consts.monthly = "Monthly";
Consts.yearly = "Yearly";
Consts.weeklyinterval = "one week interval";
Consts.monthlyinterval = "one month interval";
Consts.yearlyinterval = "one year interval";
Consts.subscribing = "subscribing...";
Consts.successful = "successful";
Consts.proceed = "Proceed";
Consts.processing = "processing...";
Consts.later = "Later";
Consts.alert = "Alert";
Consts.warning = "Warning";
Consts.activate = "Activate";
Consts.Switch = "Switch";
Consts.no_plan = "no plan";
Consts.not_available = "not available";
Consts.not_successful = "not successful";
Consts.not_subscribed = "not subscribed";
Consts.refreshed = "refreshed";
Consts.some_one_login = "Someone just login with your email and password.\nYou need to log in to reclaim your account.";
Consts.no_account = "You have no account. Click Ok to activate.";
Consts.failed = "Failed!";
Consts.not_found = "not found!!";
Consts.cant_subscribe_to_yourself = "can't subscribe to yourself";
Consts.sent_password_reset = "We have sent you instructions in your email to reset your password.";
Consts.notvalidgmail = "not a valid Gmail address";
Consts.passwordmorethan6digits = "password must be more than 6 characters";
Consts.sign_in_failed = "Sign In failed! Please check details and try again later.";
Consts.querrying = "querrying...";
Consts.invalidemail = "invalid email";
Consts.creating = "creating...";
Consts.empty = "empty field";
Consts.New = "New";
// The texts run from 1st Order to 4th order across six fields, but field names and wording do not
// line up one to one. For example, fourthorder holds the 3rd order class 2 label and fifthorder
// holds 4th order, so choose fields by their text.
Consts.firstorder = "1st Order";
Consts.secondorder1 = "2nd order class 1";
Consts.secondorder2 = "2nd order class 2";
Consts.thirdorder = "3rd order class 1";
Consts.fourthorder = "3rd order class 2";
Consts.fifthorder = "4th order";
// These six fields repeat the p1 texts as separate strings. accuracy10 differs from p1[5] in
// punctuation (no comma, trailing period), so the two are not equal as strings.
Consts.any_accuracy = "Display data at any accuracy";
Consts.accuracy_below1 = "Display data at an accuracy below 1 meter within the sphere of position";
Consts.accuracy1 = "Display data only at an accuracy of 1 meter and below within the sphere of position";
Consts.accuracy3 = "Display data only at an accuracy of 3 meter and below within the sphere of position";
Consts.accuracy5 = "Display data only at an accuracy of 5 meter and below, within the sphere of position";
Consts.accuracy10 = "Display data only at an accuracy of 10 meter and below within the sphere of position.";
// checkerror and doncheckerror repeat p2[0] and p2[1] as separate fields.
Consts.checkerror = "Check error before computation, need less computation knowledge";
Consts.doncheckerror = "Don't check error before computation, need less computation knowledge";
// Same meaning as the p3 entries, but written with the letter x or X instead of the × sign. Texts
// are compared by equality, so they do not match p3.
Consts.undospeedx1 = "Set undo or redo to move at the speed of x1";
Consts.undospeedx2 = "Set undo or redo to move at the speed of x2";
Consts.undospeedx5 = "Set undo or redo to move at the speed of x5";
Consts.undospeedx10 = "Set undo or redo to move at the speed of X10";
Consts.undospeedx15 = "Set undo or redo to move at the speed of X15";
Consts.undospeedx20 = "Set undo or redo to move at the speed of X20";
Consts.undospeedx50 = "Set undo or redo to move at the speed of X50";
Consts.undoON = "Set undo or redo to be ON";
Consts.undoOFF = "Set undo or redo to be OFF";
// Ends with \n\n, so anything appended to this text starts after a blank line.
Consts.inputinfo = "By default App is scaled automatically for better viewing experience and to avoid crashing due to very large coordinate differences. It also helps to avoid congestion of grid lines whenever there is a change in coordinates. Thus a new scale is generated.\n\n";
Consts.enableundofeature = "Please enable undo feature at the setting.";
Consts.autoscalingOFF = "Auto scaling is OFF";
Consts.autoscalingON = "Auto scaling is ON";
Consts.setcoordinates = "About to set coordinates";
Consts.append = "Append";
Consts.overwrite = "Overwrite";
Consts.cancel = "Cancel";
Consts.replace = "Replace";
Consts.noboundarycheck = "No boundary projection error check";
Consts.adjusted = "At least a traverse is adjusted.\nDo you want to replace existing coordinates?";
Consts.traverseone = "Traverse one";
Consts.traverse = "Traverse";
Consts.selecttraverse = "Select traverse type?";
Consts.closeloop = "closed-loop traverse";
Consts.opentraverse = "open traverse";
// noplot, plotsize and traversetype end with a colon so a value can follow on the same line.
Consts.noplot = "NO OF TRAVERSE/PLOT:";
Consts.datum = "DATUM";
Consts.noline = "NO OF LINE";
Consts.plotsize = "PLOT SIZE:";
Consts.traversetype = "TRAVERSE TYPE:";
Consts.morethanonetraverse = "Plotting with more than one traverse is not supported in this version.";
// The embedded example divides land area by a plot size of 465 square meters. For instance, 4650
// m² gives 4650 / 465 = 10 plots, and 1000 m² gives about 2.15.
Consts.plotdescription = "PLOT or LOT size is an area mapped out in a parcel of land to determine a plot/lot of land in a given geography or location.\nMost regions in the world set their plot/lot size since there is no standard sized PLOT/LOT. Plot/lot of land can be a 1/4 acre or an acre or a 100 acres. Sometimes it depends on the size of the region, the larger the region, the larger the plot/lot size. E.g if a plot size of an area is 465 sqr meter. \nThus; No of plot = Area of land/465\n\nSCOPE/GEOGRAPHY/LOCATION depicts the location that makes use of the plot calculation.\n\nNOTE:\n1. Calculation is based on rectangular/square plot.\n2. Plot is commonly called as Lot in some countries.\n3. If your region doesn't make use of rectangular or square plot, please close this page.";
Consts.createrd = "CREATE ROAD";
Consts.refresh = "Refresh";
// The leading space lets this word follow a number or name directly, for example "3" + point gives
// "3 point".
Consts.point = " point";
Consts.locationturnoff = "Location service is off, turn your device location on";
Consts.pause = "Pause";
Consts.play = "Play";
Consts.errorlog = "Error log";
Consts.loaded = "loaded";
Consts.selected = "Selected";
Consts.initialising = "Initialising...";
Consts.accuracystr = "Accuracy";
Consts.none = "None";
Consts.yes = "Yes";

Consts.no = "No";
Consts.accsettonone = "Can't perform this action, accuracy is set to none";
Consts.resumeGnss = "GNSS receiver is resumed";
Consts.waitingforgnss = "Waiting for GNSS";
Consts.pauseGnss = "Waiting for GNSS";
Consts.notinitialised = "not initialised";
Consts.notgenerated = "yet to be generated.";
Consts.coordinateaddedreq = "A coordinate has been added\ndo you want to continue adding coordinate?";
Consts.filenotfoundsavefile = "File not found, save file and try again.";
Consts.unabletocarryoutaction = "Unable to carry out this action";
Consts.loading_error = "processing error";
Consts.login_fraud = "Login fraud";
Consts.invalidname = "Invalid name";
Consts.above = "above";
Consts.thirdorder1 = "Third order class 1";
Consts.thirdorder2 = "Third order class 2";
Consts.account_deactivate = "deactivated";

Consts.turnON = "Turn On";
Consts.turnOFF = "Turn Off";

// Column headings for a traverse table. DN and DE are the raw differences, and CORRDN and CORRDE
// the corrected ones, each a separate field.
Consts.STN_FROM = "STN FROM";
Consts.TO_STN = "TO STN";

Consts.BEARING = "BEARING";

Consts.DISTANCE = "DISTANCE";

Consts.NORTHINGS = "NORTHINGS";

Consts.EASTINGS = "EASTINGS";

Consts.DN = "DN";

Consts.DE = "DE";


Consts.CORRDE = "CORR(DE)";


Consts.CORRDN = "CORR(DN)";


Consts.TRAVERSEACC = "TRAVERSE ACCURACY";

Consts.total = "TOTAL";

// Label and unit pairs: metre, acre and hectare end with a colon so a value can follow, while
// metrel, acrel and hestr hold the unit alone. metrel uses the superscript ², which also depends
// on the source encoding.
Consts.metre = "Metre:";

Consts.metrel = "m²";

Consts.acre = "Acre:";

Consts.acrel = "acre";

Consts.accurate = "ACCURATE";

Consts.area = "AREA";

Consts.hectare = "Hectare:";

Consts.hestr = "he";

Consts.plot = "Plot";

Consts.plotsizestr = "PLOT SIZE";


Consts.misclosurereq = "Atleast a traverse is having a misclosure.\nCoordinate Plot will like to employ bowditch adjustment in the traverse(s).";

Consts.applyall = "Apply to all";

Consts.showfulladj = "Show adjustment";


Consts.skip = "Skip";

Consts.adjustedstr = "ADJUSTED";

Consts.unadjustedstr = "UNADJUSTED";

// Each order-of-job suffix starts with a space so it can be appended straight after a value, for
// example an accuracy text followed by " (Fourth Order job)".
Consts.lessfourthorderoutput = " (Less than Fourth order job). Traverse needs resurvey";

Consts.fourthorderoutput = " (Fourth Order job)";

Consts.thirdorder2output = " (Third Order job II)";

Consts.thirdorder1output = " (Third Order job I)";

Consts.secondorder2output = " (Second Order job II)";

Consts.secondorder1output = " (Second Order job I)";

Consts.firstorderoutput = " (First Order job)";

Consts.adjust = "adjust";

Consts.clicktocheck = "Click to check at line ";

Consts.no_traverse_to_adjust = "No traverse to adjust";

Consts.stopped = "stopped";

Consts.resurvey = "If you wish to work with a higher accuracy then cancel and go for a resurvey.";

// Spaces on both sides let it join two values, for example "A" + to + "B" gives "A to B".
Consts.to = " to ";

Consts.deactivate = "Deactivate";

// Ends with the ratio prefix "1:", so the accuracy denominator follows directly. For example,
// appending 3100 gives TRAVERSE ACCURACY: 1:3100, which the text sets against its stated minimum
// of 1:2500.
Consts.resurvey1 = "This traverse did not close. The following details are to be noted.\n\nADJUSTMENT: Bowditch adjustment\nMINIMUM ACCURACY: 1:2500\nTRAVERSE ACCURACY: 1:";


Consts.resurvey2 = "ORDER OF JOB: None\nDETAILS: This traverse is not within any order of job as it is below the minimum acceptable misclosure or accuracy therefore traverse needs to be resurveyed. If you feel otherwise you can cancel or adjust anyway.";

// resurvey4 ends with "a " and resurvey5 starts with a space, so an order name placed between them
// completes one sentence, and resurvey3 takes the same name right after its colon and space.
Consts.resurvey3 = "ORDER OF JOB: ";

Consts.resurvey4 = "DETAILS: This traverse will be adjusted with a ";

Consts.resurvey5 = " since the acceptable misclosure or accuracy falls within this order. ";

// The error texts end with "\n" or "\n\n", so when several are joined each one starts on its own
// line, and the missing-data ones leave a blank line after themselves.
Consts.errorspace = "Space should not be above coordinate or bearing and distance line\n";

Consts.errorpointmissing = "Point detail is missing.\n\n";

Consts.errorendmissing = "East and North coordinates or bearing and distance are missing.\n\n";

Consts.errorebmissing = "East coordinates or bearing is missing.\n\n";

Consts.errornbmissing = "North or distance is missing.\n\n";

Consts.errorsuccessivepoint = "Two sucessive Point name should not be the same.\n";

Consts.errorsuccessivedata = "Two sucessive data should not be the same.\n";

Consts.errortraversemorethanoneline = "Traverse name should not occupy more than one line.\n";

// Ends with "Sample format\n", so a sample placed after it starts on the next line.
Consts.errortraverseabove = "Coordinate Plot accepts writing your traverse or plot name above coordinates or bearings and distances.\n\nSample format\n";

Consts.controlbtw = "Control should not be seen between coordinate lines. It should be written above or below station coordinates or bearings/distances of a traverse.\n";

Consts.erroreastnonnumerical = "Non numerical coordinate found at Easting. Coordinate must be numerical.\n";

Consts.errornorthnonnumerical = "Non numerical coordinate found at Northing. Coordinate must be numerical.\n";

// erroroutofbound1 to erroroutofbound4 fit together in that order with values between, for example
// a name + " is defined for Northing from " + 100 + "m to " + 900 + "m" + newline.
// erroroutofbound1 starts with a space, so whatever comes before it needs none.
Consts.erroroutofbound = "Coordinates specified are out of bounds.\n";

Consts.erroroutofbound1 = " is defined for Northing from ";
Consts.erroroutofbound2 = "m to ";
Consts.erroroutofbound3 = "m";
Consts.erroroutofbound4 = "\n";

// The two bearing examples show both accepted layouts, decimal degrees (N24.688E) and
// space-separated degrees, minutes and seconds (S24 34 54W).
Consts.errornotreducedbrg = "Improper bearing format. Reduced Bearing ends with E or W\n E.g N24.688E OR S24 34 54W\n";

Consts.errorimproperbrgformat = "Improper bearing format. Reduced Bearing starts with N or S\n E.g N24.688E OR S24 34 54W\n";

Consts.errorbrgnotorganised = "Bearing is not properly arranged\n";

// The limits named in these texts are only words here: 90° for quadrantal bearings, 0° to 360° for
// whole circle bearings, and at most 59 for minutes and seconds.
Consts.errordegmorethan90 = "Improper quadrantal bearing format. Degree must not be more than 90°\n";

Consts.errorminmissing = "Improper bearing format. Minute is missing\n";

Consts.errorsecmissing = "Improper bearing format. Second is missing\n";

Consts.errordegmissing = "Improper bearing format. Degree is missing\n";

Consts.errordegnotnumerical = "Improper bearing format. degree must be numerical\n";

Consts.errordegnotpositivenum = "Improper bearing format. Degree must be a positive number\n";

Consts.errordegmorethan360 = "Improper bearing format. Coordinate Plot can't accept any whole circle degree that doesn't fall within [0°-360°].\n";

Consts.errorminnonnumerical = "Improper bearing format. minute must be numerical\n";

Consts.errorminnotpositive = "Improper bearing format. Minute must be a positive number\n";

Consts.errorminmorethan59= "Improper bearing format Minute should not exceed 59.\n";

Consts.errorbrgnonnumerical = "Improper bearing format. bearing must be numerical\n";

Consts.errorsecnonnumerical = "Improper bearing format. Second must be numerical\n";

Consts.errorsecmorethan59 = "Improper bearing format. Second should not exceed 59.\n";

// Consts.deg is never assigned in this method, so this text uses whatever Consts.deg holds when
// get() runs. The join happens once, here, so a later change to Consts.deg does not update this
// field.
Consts.errorbrgshowsign = "Improper bearing format. Bearing must show degree sign. E.g 23.686"+Consts.deg+"\n";

Consts.errorbrgnotnumerical = "Improper bearing format. Bearing must be numerical.\n";

Consts.errorbrgmorethan90 = "Improper quadrantal bearing format. bearing must not be more than 90°\n";

Consts.errorbrgmorethan360 = "Improper whole circle bearing format. bearing must not be more than 360°\n";

Consts.errordistnotnumerical = "Non numerical character found at distance. Distance must be numerical \n";

Consts.actionboundary = "Action will be performed on boundary";

Consts.actionroad = "Action will be performed on road";

Consts.actionborder = "Action will be performed on border";

Consts.actionroadlinenotcreated = "road line or text has not been created";

Consts.externalstoragepermision = "External storage permission required for saving and reading files.";

Consts.settingspermission = "Go to settings and enable permissions";

Consts.saveimportreq = "Sucessfully imported\nDo you want to save this drawing?";

Consts.getstarted = "GET STARTED";

Consts.notclosedloop = "Traverse is closed. it doesn't need adjustment or is not a close-loop traverse.";

Consts.VEW1 = "View mode set";

Consts.EDI1 = "Edit mode set";

Consts.forroaddesign = "This feature is for road design.";

Consts.RES = "RES";

Consts.ESC = "ESC";

Consts.maxselreached = "Maximum selection reached";

Consts.checkboundaryproj = "checks boundary projection";

Consts.minselreached = "Minimum selection reached";

Consts.lineforborder = "line type is implemented in Border or origin axis.";

Consts.setbrokenline = "Broken line is set";

Consts.removebrokenline = "Broken line is removed";

Consts.rotationnotforborder = "Rotation is currently not implemented in Border or origin axis.";

Consts.pointatcentre = "point is at the centre. Click on PT1 or PT2";

// This assignment replaces the earlier Consts.papersize text; the trailing colon lets a size value
// follow.
Consts.papersize = "PAPER SIZE:";


// Shares the 5-line figure with unable_to_access_this_feature, so keep the two texts consistent.
Consts.plottingmorethan5line = "plotting more than 5 lines is a premium feature";
// ON and OFF are set only here. error_handling was filled earlier with the same texts written
// directly.
Consts.ON = "ON";
Consts.by = "By";
Consts.OFF = "OFF";

Consts.min2line = "At least minimum of two lines is required";

Consts.saveas = "Save As";
Consts.quit = "Quit";

// Identical to the earlier changemade assignment, so this final write leaves the value unchanged.
Consts.changemade = "A change is made. Do you want to";

    }
}
