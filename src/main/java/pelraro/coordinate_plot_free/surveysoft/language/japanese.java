/*
 * Loads English interface texts into statically imported string fields and arrays when get() is
 * called. Nothing is returned, so callers see these texts only through those shared static fields.
 * The method is one straight run of assignments. Where a field is assigned twice, the later
 * assignment is the value left in place. Texts built from other fields use whatever those fields
 * hold at that moment. The indexed arrays are written in place, so each must already exist with
 * enough slots, or the write throws NullPointerException or ArrayIndexOutOfBoundsException.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

import static pelraro.coordinate_plot_free.surveysoft.util.Consts.*;

/**
 * Holds no state of its own; its single method writes into fields that are declared elsewhere and
 * brought in by the static import.
 */
public class japanese {
    /**
     * Has no branches and reads no input, so calling it again writes the same values again. Any
     * value that earlier code put into one of these fields is overwritten by the value here.
     */
    public static void get() {

        // These two labels are a pair for the two kinds of position fix; keep their wording
        // parallel if either is changed.
        staticacc = "Static fix (accurate)";
        dynamicacc = "Dynamic fix (less accurate)";

        // The text names the buttons Maintain and Default, which are the values of the next two
        // fields. If those labels change, this sentence must change with them or it will point at
        // buttons that no longer exist.
        borderreq = "This border template comes with a default official certification. You may edit it's content later.\nTo maintain your previous plan and certification details, click on Maintain. To use this border view certification, click on Default.";
        bordermaintain = "Maintain";
        borderdefault = "Default";

        scan = "Scan";
        clear = "Clear";
        certinfo = "Certification";
        plan = "Plan";
        curve = "Curve";
        // bearing is assigned again further down with a lowercase "bearing"; that later value is
        // the one left after get() returns.
        bearing = "Bearing";
        // distance is assigned "Distance" again below, so editing only this line has no visible
        // effect.
        distance = "Distance";
        cadastral = "Cadastral";
        copy = "Copy";
        red = "Red";
        // grid is set to the same text again further down; the later line decides the final value.
        grid = "Grid";
        // information is assigned the same text again near the subscription labels, and that later
        // line wins.
        information = "Information";

        // These hold digit texts as strings, not numbers, so any arithmetic on them needs parsing
        // first.
        fone = "1";
        ftwo = "2";
        fthree = "3";

        tolunchstate = "returned to app lunch state";
        travshadebug = "Traverse shading is undergoing bug fix. It will be available in the next version.";
        googleauth = "Google play authentication failed. You need to uninstall this app and install again in play store.";
        rateapp = "If you like Coordinate Plot, please take a moment to rate it in play store.";

        invalidpurchase = "Invalid Purchase";
        pending = "Pending";
        refunded = "Refunded";
        // Carries the same sentence as playstorenotsupported but is a separate field, so the two
        // must be edited separately.
        subnotsupported = "Sorry Subscription not Supported. Please Update Play Store";

        seldetailine = "Select a detail line, not a traverse line";
        selmeetingline = "Select a meeting line";

        // meter has to stay above the gps_accuracy lines, because those concatenate it at the
        // moment they run. If it moved below, they would pick up whatever meter held before this
        // call.
        meter = "meter";

        // Six entries, indices 0 to 5, in the same order as gps_accuracy. For example, p1[1]
        // ("below 1 meter") sits at the same index as gps_accuracy[1], "0.99 meter". The
        // any_accuracy to accuracy10 fields further down hold near-identical copies that are not
        // linked to these.
        p1[0] = "Display data at any accuracy";
        p1[1] = "Display data at an accuracy below 1 meter within the sphere of position";
        p1[2] = "Display data only at an accuracy of 1 meter and below within the sphere of position";
        p1[3] = "Display data only at an accuracy of 3 meter and below within the sphere of position";
        p1[4] = "Display data only at an accuracy of 5 meter and below, within the sphere of position";
        p1[5] = "Display data only at an accuracy of 10 meter and below, within the sphere of position";

        // Index 0 describes checking errors and index 1 not checking, the same order as
        // error_handling ON at 0 and OFF at 1.
        p2[0] = "Check error before computation, need less computation knowledge";
        p2[1] = "Don't check error before computation, need less computation knowledge";

        // Each multiplier matches the undo_speed entry at the same index; for example, p3[4] says
        // ×15 and undo_speed[4] is "15". Adding a speed means adding it to both arrays at the same
        // position.
        p3[0] = "Set undo or redo to move at the speed of ×1";
        p3[1] = "Set undo or redo to move at the speed of ×2";
        p3[2] = "Set undo or redo to move at the speed of ×5";
        p3[3] = "Set undo or redo to move at the speed of ×10";
        p3[4] = "Set undo or redo to move at the speed of ×15";
        p3[5] = "Set undo or redo to move at the speed of ×20";
        p3[6] = "Set undo or redo to move at the speed of ×50";

        // Index 0 is ON and 1 is OFF, the same order as undo_redo just below.
        p4[0] = "Set undo or redo to be ON";
        p4[1] = "Set undo or redo to be OFF";

        // Index 0 means no accuracy filter. The rest are built from meter, so gps_accuracy[3]
        // becomes "3 " + "meter" = "3 meter".
        gps_accuracy[0] = "None";
        gps_accuracy[1] = "0.99 " + meter;
        gps_accuracy[2] = "1 " + meter;
        gps_accuracy[3] = "3 " + meter;
        gps_accuracy[4] = "5 " + meter;
        gps_accuracy[5] = "10 " + meter;

        // Literal texts are used here for the same ordering reason noted for error_handling below,
        // since ON and OFF are assigned last.
        undo_redo[0] = "ON";
        undo_redo[1] = "OFF";

        // undo_speed is written at indices 0 to 6, in the same order as p3, so it needs seven slots.
        undo_speed[0] = "1";
        undo_speed[1] = "2";
        undo_speed[2] = "5";
        undo_speed[3] = "10";
        undo_speed[4] = "15";
        undo_speed[5] = "20";
        undo_speed[6] = "50";

        // ON and OFF are assigned only at the end of this method, so these two entries hold the
        // same texts directly rather than reading those fields.
        error_handling[0] = "ON";
        error_handling[1] = "OFF";

        // Plain labels from here on are independent fields; none of them is derived from another,
        // so each can be changed alone.
        calculate = "Calculate";
        retrieveunsaveddata = "Last traverse was unexpectedly removed. Do you want to retrieve it.";

        viainternet = "internet";
        viaotherapp = "other applications";
        redcopy = "Red copy";

        compact = "compact";
        // The pieces joined with + make one string. Each "\n" piece on its own is a paragraph
        // break, and the numbered points are just text inside it, not separate entries.
        getstartedvideo = "Coordinate Plot is a mobile app that helps you generate a quick professional survey plan automatically. You can use it to plot traverse, multiple traverses and mini layout designs in a piece of plan which shows accurate size, area, perimeter and shape of the land.\n" +
                "\n" +
                "It has two account; COORDINATE PLOT AND GOOGLE ACCOUNT. Your google account is already created in your phone while you may create Coordinate plot account to access some features like;\n" +
                "1. sharing of editable plan to any Coordinate plot account member across the world.\n" +
                "2. making subscription with local card and varieties of robust payment media.\n" +
                "\n" +
                "To get started, watch how to generate quick survey plan.";

        titleorderid = "ORDER ID";

        // The "\n" splits the text into two paragraphs: the first says what is about to happen,
        // the second says which icons to use.
        adjustbrgdiststn = "You will be performing positioning and textsize action on boundary labels.\nRemove this dialog and click on either degree, minute or distance icons replacing rotation keys to perform label positioning and textsize change.";
        // The double "\n" leaves a blank line between the two instructions, one for position keys
        // and one for text size.
        adjustbrgdiststn1 = "To adjust label positioning of this feature, use DIRECTION keys.\n\nTo change bearing and distance " +
                "textsize, use THICKNESS icons.";

        // Holds the same sentence as subnotsupported; the two fields do not share storage for the
        // text, so changing one leaves the other as it was.
        playstorenotsupported = "Sorry Subscription not Supported. Please Update Play Store";
        plottingatcentre = "Plotting at border centre, activated!!";
        plottingnotatcentre = "Plotting at border centre, deactivated!!";

        added = "Added";
        donremovelasttrav = "Last traverse is not allowed to be removed";
        nocordacc = "Your Coordinate plot account is not found in this device. You can sign in or sign up or keep using Google account.";
        opencordacc = "Authentication failed!!. You need to open an account with Coordinate plot to use this feature";

        firstaccchecked = "First account: checked";
        secondaccchecked = "Second account: checked";

        reload = "Reload";

        // Like the error texts further down, this one ends in "\n", so several messages appended
        // one after another still start on separate lines.
        error2line = "At least two lines of data are needed.\n";
        shifttrav = "You are not allowed to delete a referenced traverse. shift origin axis to the next traverse";
        selectaline = "Select a line.";
        startjoinpthelp = "Select a traverse point to join.";
        startjoinhelp = "Select a line to join.";
        starttrimhelp = "touch a line intersecting to this line.";

        focus = "Focus";
        touch = "Touch";
        join = "Join";
        trim = "Trim";
        // Second assignment of grid, with the same text as before; this is the value that remains.
        grid = "Grid";

        selectgridborder = "Select grid border to use this feature.";
        bartcentre = "Centre";
        coordinate = "Coordinate";

        east = "East";
        north = "North";
        // Overrides the earlier "Bearing", so the final value of bearing starts with a lowercase
        // letter.
        bearing = "bearing";
        distance = "Distance";
        // CM holds the full word, not an abbreviation.
        CM = "Centimeter";

        selection = "Selection";

        degree = "Degree";
        minute = "Minute";
        namestr = "name";
        reset = "Reset";
        size = "Size";

        showallbearingsanddistance = "Show all bearings and distances";
        showalltraversename = "Show all traverse point names";

        unselect = "Unselect";
        and = "and";
        apply = "apply";
        thickness = "Thickness";
        beacon = "Beacon";
        display = "Display";

        travlegmiminimum = "Traverse legs should exceed 1";

        notimpyettrav = "Action not implemented yet on Traverse lines";
        notimpyetpolygon = "Action not implemented yet for polygon selection";
        barinput = "Input";
        bartheme = "Theme";
        barscale = "Scale";
        barplotsize = "Plot Size";
        baradjust = "Adjust";

        screen = "Screen";
        unit = "Unit";
        set = "SET";

        white = "White";
        black = "Black";
        custom = "Custom";
        background = "Background";

        station = "Station";
        origin = "ORIGIN";
        pick = "PICK";

        color = "color";
        actionroadlinecreated = "road is created, duplicate an existing line or text";
        changecolor = "Change all details' colour";

        // The first part ends with a space and the second starts with one. Placed around a count,
        // for example 12, they read "You have about 12 plotting undo list data...".
        undofilelistcheck = "You have about ";
        undofilelistcheck1 = " plotting undo list data. It may be occupying space in your phone storage\nDo you want to clear?";


        selectcurrency = "Select currency";
        cancelsub = "To cancel this subscription, check your plan payment receipt secured by FLUTTERWAVE in your email.";
        subscriptionsuccessful = "subscription is successful and payment receipt sent via Flutterwave to your email ";
        subscriptionsuccessful1 = "\nFor future subscription cancellation, review this payment receipt in your email.";
        // The first part ends with a space so a name can follow it directly. The second part
        // starts a new sentence with no leading space or newline of its own.
        receivingdrawingreq = "A traverse drawing is sent by ";
        receivingdrawingreq1 = "Do you want to import this drawing into this project?";

        // Each currency label joins a currency name, its three-letter code in parentheses and a
        // symbol into one display text.
        usa_currency = "US Dollar (USD) $";
        europe_currency = "Euro (EUR) €";
        britain_currency = "British Pounds (GBP) £";
        nigeria_currency = "Nigerian Naira (NGN) ₦";
        india_currency = "Indian Rupee (INR) र";
        indonesia_currency = "Rupiah (IDR) Rp";
        kenya_currency = "Kenyan Shilling (KES) Ksh";
        philipines_currency = "Philippine Peso (PHP) ₱";
        brazil_currency = "Brazilian Real (BRL) R$";
        japan_currency = "Japanese Yen (JPY) ¥";
        canada_currency = "Canadian Dollar (CAD) $";
        australia_currency = "Australian Dollar (AUD) $";


        banktransfer = "If you want us to subscribe for you, click on contact button.\n\nTo subscribe by yourself, click on the Subscribe button";

        cancelsub1 = "Cancel subscription";
        subscription = "subscription";

        unknownerror = "Unknown error";

        upgrade = "Upgrade";
        // Second assignment of information with unchanged text; it is the one in effect after
        // get() runs.
        information = "Information";

        titlecert = "CERTIFICATE";
        titleplano = "PLAN NUMBER";
        // cert is fixed sample certification text built from joined lines, with the run of "\n"
        // leaving space above the signature lines.
        cert = "\n" +
                "CERTIFIED TRUE COPY OF ORIGINAL SITE PLAN\n" +
                "MADE BY ME ON 16/07/2020\n\n\n\n\n\n" +
                "SURV. SAMPLE SURVEYOR(ANIS)\n" +
                "REGISTERED SURVEYOR\n" +
                "OWERRI";
        // planno2 holds the same plan number as planno1, but with blank lines before it and a line
        // break after the heading.
        planno2 = "\n\n\nPLAN NO:\n\n\nUN.M/3389/IM/SP/059/2020";
        planno1 = "PLAN NO: UN.M/3389/IM/SP/059/2020";

        rate = "Rate us";
        frmpt1 = "From Point";

        regsurv = "REGISTERED SURVEYOR";
        boundary = "Boundary";
        border = "Border";
        propertyboundary = "Property boundary";
        road = "Road";
        removedetails = "Remove details";

        titleinfo = "TITLE";
        // papersize is assigned again near the end with a trailing colon, and that later value
        // replaces this one.
        papersize = "PAPER SIZE";
        details = "DETAILS";
        linetitle = "LINE AND TEXT SETTINGS";

        posoffset = "POSITIONING AND OFFSETTING";
        posincr = "Position increment";
        offsetlength = "Offset length";

        boundlevel = "BOUNDARY LABEL";
        showbrgdist = "Show bearing and distance";
        showstn = "Show station name";
        Rotation = "ROTATION";
        direction = "Direction";
        degincr = "degree increment";
        minstr = "MIN";
        defaultstr = "Default";
        plantitle = "TITLE";

        remove = "Remove";

        language = "Language";
        help = "Help";
        accountstr = "Account";
        open = "Open";
        print = "Print";
        location = "Location";
        Share = "Share";
        setting = "Setting";
        privacypolicy = "privacy policy";
        plotinformation = "PLOT INFORMATION";

        degstr = "DEG";
        frmpt = "FROM POINT";
        tp = "TO POINT";
        line = "LINE";
        cr = "CREATE ROAD";

        savefile = "Save file";
        recentfile = "Recent file";
        create = "Create";
        folder = "folder";
        exist = "exists";
        remcharacter = "remove this character '_' or '/' in the fle name.";
        fileexist = "This file exists, do you want to";
        cantaccesspathbehind = "can't access path behind.";

        // The datum note in parentheses is a separate field, so it can be shown or left out apart
        // from the heading.
        geodeticreference = "Geodetic Reference System";
        minnadatum = "(minna datum)";
        surveying = "SURVEYING";

        gnssaccuracy = "GNSS Accuracy";
        errorhandling = "Error Handling";
        application = "APPLICATION";
        undoredospeed = "Undo/Redo Speed";
        undoredo = "Undo/Redo";


        name1 = "Name (Surname and First)";
        accuracy2 = "Accuracy";
        email1 = "Email";
        passwordstr = "Password";
        signup = "Sign up";

        haveacc = "Already have account, Log in!!";
        welcomeUser = "Welcome\nback, User";
        forgetpassword = "Forgot password?";
        login = "Log in";
        notmember = "Not a member yet, Sign up!!";

        dontshowthisagain = "Don't show this again";
        gotit = "Ok, got it";

        subscriptiondetail = "SUBSCRIPTION DETAILS";
        plantype = "PLAN TYPE";
        noplan = "No plan";
        purchasestatus = "PURCHASE STATUS";
        subscribedby = "SUBSCRIBED BY";

        start = "START";
        end = "END";

        dontincludefile = "please don't include file path and extension, just a filename. Also don't include this character _";

        // recentdrawing and computation are both assigned the same texts again a few lines after
        // the dialogs marker. coordinateplothint matches cordhint there but is a different field.
        recentdrawing = "Recent drawings";
        pickfile = "Pick file";
        computation = "Computation";
        coordinateplothint = "Coordinate Plot, that can generates survey plan automatically....";

        /**
         * dialogs
         */
        travacc = "Traverse accuracy";
        // bowditchadj is a whole sentence on its own, unlike the resurvey texts, which are split
        // into pieces.
        bowditchadj = "A bowditch adjustment is needed to close the traverse.";

        export = "Export";
        textfile = "Text file (.txt)";
        excelfile = "Excel file (.xls)";
        csvfile = "Csv file (.csv)";

        Import = "Import";
        // Repeats the earlier recentdrawing assignment with the same text; the final value is
        // unchanged.
        recentdrawing = "Recent drawings";
        computation = "Computation";

        cordhint = "Coordinate Plot, that can generates survey plan automatically....";

        add = "ADD";
        list = "LIST";
        control1 = "Control";
        stn = "Point detail";

        sign_out = "Sign out";
        Resetpassword = "Reset password";
        terms = "Terms";

        layout = "Layout";

        INDBRG = "Bearing";
        OFFSET = "Offset";
        NO = "NO";

        // Differs from dontincludefile above by also naming the '/' character; the two are
        // separate fields with different texts.
        removecar = "please don't include file path and extension, just a filename. Also don't include this characters _, /,";

        VIEW = "View";

        autocorrect = "Correct automatically";
        titleinfo1 = "Determine how number of plots can be calculated";
        dimen = "DIMENSION";
        areaperplot = "AREA PER PLOT";
        metre1 = "metre";
        name2 = "name";
        selectlanguage = "Select language";
        // changemade is assigned the identical text again as the last statement of the method.
        changemade = "A change is made. Do you want to";


        /**
         * plotting
         */
        plotting = "plotting";
        // per, zoom and constant are single lowercase words with no spacing of their own.
        per = "per";
        zoom = "zoom";
        constant = "constant";

        // Same texts as subscriptiondetail and subscribedby above, held in differently named
        // fields.
        titlesubdetails = "SUBSCRIPTION DETAILS";
        titlesubscribeby = "SUBSCRIBED BY";

        subactive = "Active";
        subexpired = "Expired";

        titlestatus = "STATUS";

        titleplantype = "PLAN TYPE";
        whatsapp_not_found = "Whatsapp not found";

        subinitalert = "Hi user, welcome. We wish to let you know that Coordinate Plot (compat) works with subscription. Click on SUBSCRIBE to subscribe.";

        saved = "saved";
        save = "Save";
        not_saved = "not saved";
        premium = "Premium";

        subscribe = "Subscribe";

        // The limit of 5 traverse lines appears only as text here and in plottingmorethan5line;
        // changing the number in one text does not change the other.
        unable_to_access_this_feature = "You have no active subscription to plot more than 5 traverse lines and access all locked features.";
        sign_in = "Sign in.";
        contact_us = "Contact us";
        your_subscription_has_expired = "Your subscription has expired.";
        account_not_found = "Account is not found.";
        account_deactivated = "Account deactivated.";
        unsuccessful_authentication = "Unsuccessful authentication. Please refresh your network.";
        loginfraud = "Login fraud detected. Someone just signed in with account. Sign in to retrieve your account.";
        network_is_off = "Network is off. Put on your cellular data network";
        ok = "Ok";

        active = "Active";

        lifetime = "Lifetime";
        daily = "Daily";
        weekly = "Weekly";
        monthly = "Monthly";
        yearly = "Yearly";
        weeklyinterval = "one week interval";
        monthlyinterval = "one month interval";
        yearlyinterval = "one year interval";
        subscribing = "subscribing...";
        successful = "successful";
        proceed = "Proceed";
        processing = "processing...";
        later = "Later";
        alert = "Alert";
        warning = "Warning";
        activate = "Activate";
        Switch = "Switch";

        no_plan = "no plan";
        not_available = "not available";
        not_successful = "not successful";
        not_subscribed = "not subscribed";
        refreshed = "refreshed";
        some_one_login = "Someone just login with your email and password.\nYou need to log in to reclaim your account.";
        no_account = "You have no account. Click Ok to activate.";
        failed = "Failed!";
        not_found = "not found!!";

        cant_subscribe_to_yourself = "can't subscribe to yourself";

        sent_password_reset = "We have sent you instructions in your email to reset your password.";
        notvalidgmail = "not a valid Gmail address";

        // The number 6 is part of the text only; nothing here enforces a password length.
        passwordmorethan6digits = "password must be more than 6 characters";
        sign_in_failed = "Sign In failed! Please check details and try again later.";
        querrying = "querrying...";
        invalidemail = "invalid email";
        creating = "creating...";
        empty = "empty field";

        New = "New";

        // fourthorder holds the "3rd order class 2" text and fifthorder holds "4th order". The
        // fields thirdorder1 and thirdorder2 further down carry spelled-out versions in separate
        // fields.
        firstorder = "1st Order";
        secondorder1 = "2nd order class 1";
        secondorder2 = "2nd order class 2";
        thirdorder = "3rd order class 1";
        fourthorder = "3rd order class 2";
        fifthorder = "4th order";

        // These mirror p1 entry for entry, except that accuracy10 has no comma and ends with a
        // period where p1[5] does not.
        any_accuracy = "Display data at any accuracy";
        accuracy_below1 = "Display data at an accuracy below 1 meter within the sphere of position";
        accuracy1 = "Display data only at an accuracy of 1 meter and below within the sphere of position";
        accuracy3 = "Display data only at an accuracy of 3 meter and below within the sphere of position";
        accuracy5 = "Display data only at an accuracy of 5 meter and below, within the sphere of position";
        accuracy10 = "Display data only at an accuracy of 10 meter and below within the sphere of position.";

        checkerror = "Check error before computation, need less computation knowledge";
        doncheckerror = "Don't check error before computation, need less computation knowledge";

        // These use the letters x and X, while p3 uses the × sign. Matching the two sets means
        // editing both.
        undospeedx1 = "Set undo or redo to move at the speed of x1";
        undospeedx2 = "Set undo or redo to move at the speed of x2";
        undospeedx5 = "Set undo or redo to move at the speed of x5";
        undospeedx10 = "Set undo or redo to move at the speed of X10";
        undospeedx15 = "Set undo or redo to move at the speed of X15";
        undospeedx20 = "Set undo or redo to move at the speed of X20";
        undospeedx50 = "Set undo or redo to move at the speed of X50";

        undoON = "Set undo or redo to be ON";
        undoOFF = "Set undo or redo to be OFF";

        // The "\n\n" in the middle separates the explanation of auto scaling from the instruction
        // about keeping the current scale.
        inputinfo = "By default App is scaled automatically for better viewing experience and to avoid crashing due to very large coordinate differences. It also helps to avoid congestion of grid lines whenever there is a change in coordinates. Thus a new scale is generated.\n\n" +
                "To maintain your current scale, click on the red icon below.";

        enableundofeature = "Please enable undo feature at the setting.";
        autoscalingOFF = "Auto scaling is OFF";
        autoscalingON = "Auto scaling is ON";

        setcoordinates = "About to set coordinates";
        append = "Append";
        overwrite = "Overwrite";
        cancel = "Cancel";
        replace = "Replace";

        noboundarycheck = "No boundary projection error check";
        adjusted = "At least a traverse is adjusted.\nDo you want to replace existing coordinates?";

        traverseone = "Traverse one";
        traverse = "Traverse";
        selecttraverse = "Select traverse type?";
        closeloop = "closed-loop traverse";
        opentraverse = "open traverse";
        noplot = "NO OF TRAVERSE/PLOT:";
        datum = "DATUM";
        noline = "NO OF LINE";
        plotsize = "PLOT SIZE:";
        traversetype = "TRAVERSE TYPE:";
        morethanonetraverse = "Plotting with more than one traverse is not supported in this version.";

        plotdescription = "PLOT or LOT size is an area mapped out in a parcel of land to determine a plot/lot of land in a given geography or location.\n" +
                "Most regions in the world set their plot/lot size since there is no standard sized PLOT/LOT. Plot/lot of land can be a 1/4 acre or an acre or a 100 acres. Sometimes it depends on the size of the region, the larger the region, the larger the plot/lot size. E.g if a plot size of an area is 465 sqr meter. \n" +
                "Thus; No of plot = Area of land/465\n\n" +
                "SCOPE/GEOGRAPHY/LOCATION depicts the location that makes use of the plot calculation.\n\n" +
                "NOTE:\n" +
                "1. Calculation is based on rectangular/square plot.\n" +
                "2. Plot is commonly called as Lot in some countries.\n" +
                "3. If your region doesn't make use of rectangular or square plot, please close this page.";

        createrd = "CREATE ROAD";

        refresh = "Refresh";
        point = " point";
        locationturnoff = "Location service is off, turn your device location on";
        pause = "Pause";
        play = "Play";
        errorlog = "Error log";
        loaded = "loaded";
        selected = "Selected";
        initialising = "Initialising...";
        accuracystr = "Accuracy";
        // none is a separate field from gps_accuracy[0], although both hold "None".
        none = "None";
        yes = "Yes";
        no = "No";

        accsettonone = "Can't perform this action, accuracy is set to none";
        resumeGnss = "GNSS receiver is resumed";
        waitingforgnss = "Waiting for GNSS";
        // pauseGnss holds the same text as waitingforgnss, not a text about pausing; go by this
        // value when tracing what is displayed.
        pauseGnss = "Waiting for GNSS";
        notinitialised = "not initialised";
        notgenerated = "yet to be generated.";

        // The "\n" breaks the question onto a second line after the notice.
        coordinateaddedreq = "A coordinate has been added\ndo you want to continue adding coordinate?";
        filenotfoundsavefile = "File not found, save file and try again.";

        unabletocarryoutaction = "Unable to carry out this action";
        loading_error = "processing error";
        login_fraud = "Login fraud";
        invalidname = "Invalid name";
        above = "above";

        thirdorder1 = "Third order class 1";
        thirdorder2 = "Third order class 2";

        account_deactivate = "deactivated";

        turnON = "Turn On";
        turnOFF = "Turn Off";

        STN_FROM = "STN FROM";
        TO_STN = "TO STN";
        BEARING = "BEARING";
        DISTANCE = "DISTANCE";
        NORTHINGS = "NORTHINGS";
        EASTINGS = "EASTINGS";

        DN = "DN";
        DE = "DE";
        CORRDE = "CORR(DE)";
        CORRDN = "CORR(DN)";
        TRAVERSEACC = "TRAVERSE ACCURACY";

        total = "TOTAL";

        // The labels with a colon pair with the short unit fields: metre with metrel "m²", acre
        // with acrel, hectare with hestr.
        metre = "Metre:";
        metrel = "m²";
        acre = "Acre:";
        acrel = "acre";
        accurate = "ACCURATE";
        area = "AREA";
        hectare = "Hectare:";
        hestr = "he";

        plot = "Plot";
        plotsizestr = "PLOT SIZE";

        // The two joined pieces form a single message, with the line break after the first
        // sentence.
        misclosurereq = "Atleast a traverse is having a misclosure.\n" +
                "Coordinate Plot will like to employ bowditch adjustment in the traverse(s).";

        applyall = "Apply to all";
        showfulladj = "Show adjustment";
        skip = "Skip";

        adjustedstr = "ADJUSTED";
        unadjustedstr = "UNADJUSTED";

        // Listed from the lowest grade to the highest. Each starts with a space and wraps its
        // grade in parentheses, so it can be placed right after another text.
        lessfourthorderoutput = " (Less than Fourth order job). Traverse needs resurvey";
        fourthorderoutput = " (Fourth Order job)";
        thirdorder2output = " (Third Order job II)";
        thirdorder1output = " (Third Order job I)";
        secondorder2output = " (Second Order job II)";
        secondorder1output = " (Second Order job I)";
        firstorderoutput = " (First Order job)";

        adjust = "adjust";
        clicktocheck = "Click to check at line ";
        no_traverse_to_adjust = "No traverse to adjust";

        stopped = "stopped";

        resurvey = "If you wish to work with a higher accuracy then cancel and go for a resurvey.";
        to = " to ";
        deactivate = "Deactivate";
        // resurvey1 ends with "1:" and no number after it, so on its own it shows an unfinished
        // ratio.
        resurvey1 = "This traverse did not close. The following details are to be noted.\n" +
                "\nADJUSTMENT: Bowditch adjustment\n" +
                "MINIMUM ACCURACY: 1:2500\n" +
                "TRAVERSE ACCURACY: 1:";
        // resurvey2 is the full text for the case where no order of job applies; resurvey3 to
        // resurvey5 are fragments with no number or grade of their own.
        resurvey2 = "ORDER OF JOB: None\n" +
                "DETAILS: This traverse is not within any order of job as it is below the minimum acceptable misclosure or accuracy therefore traverse needs to be resurveyed. If you feel otherwise you can cancel or adjust anyway.";
        resurvey3 = "ORDER OF JOB: ";
        // resurvey4 ends with "a " and resurvey5 begins with a space, so anything placed between
        // them is surrounded by single spaces.
        resurvey4 = "DETAILS: This traverse will be adjusted with a ";
        resurvey5 = " since the acceptable misclosure or accuracy falls within this order. ";


        // Every error text in this block ends with "\n" or "\n\n", so many of them appended into
        // one report still begin on new lines. The double break adds a blank line after the more
        // serious ones.
        errorspace = "Space should not be above coordinate or bearing and distance line\n";
        errorpointmissing = "Point detail is missing.\n\n";
        errorendmissing = "East and North coordinates or bearing and distance are missing.\n\n";
        errorebmissing = "East coordinates or bearing is missing.\n\n";
        errornbmissing = "North or distance is missing.\n\n";
        errorsuccessivepoint = "Two sucessive Point name should not be the same.\n";
        errorsuccessivedata = "Two sucessive data should not be the same.\n";
        errortraversemorethanoneline = "Traverse name should not occupy more than one line.\n";
        // The last piece ends in "Sample format\n", so the message stops just before a sample
        // rather than containing one.
        errortraverseabove = "Coordinate Plot accepts writing your traverse or plot name above coordinates or bearings and distances.\n\n" +
                "Sample format\n";
        controlbtw = "Control should not be seen between coordinate lines. It should be written above or below station coordinates or bearings/distances of a traverse.\n";
        erroreastnonnumerical = "Non numerical coordinate found at Easting. Coordinate must be numerical.\n";
        errornorthnonnumerical = "Non numerical coordinate found at Northing. Coordinate must be numerical.\n";
        // The follow-on pieces read in order around two numbers, for example " is defined for
        // Northing from " + 100 + "m to " + 900 + "m" + "\n".
        erroroutofbound = "Coordinates specified are out of bounds.\n";
        erroroutofbound1 = " is defined for Northing from ";
        erroroutofbound2 = "m to ";
        erroroutofbound3 = "m";
        erroroutofbound4 = "\n";

        // The examples inside the text show both a decimal degree form and a space-separated
        // degree, minute, second form.
        errornotreducedbrg = "Improper bearing format. Reduced Bearing ends with E or W\n E.g N24.688E OR S24 34 54W\n";
        errorimproperbrgformat = "Improper bearing format. Reduced Bearing starts with N or S\n E.g N24.688E OR S24 34 54W\n";
        errorbrgnotorganised = "Bearing is not properly arranged\n";
        errordegmorethan90 = "Improper quadrantal bearing format. Degree must not be more than 90°\n";
        errorminmissing = "Improper bearing format. Minute is missing\n";
        errorsecmissing = "Improper bearing format. Second is missing\n";
        errordegmissing = "Improper bearing format. Degree is missing\n";
        errordegnotnumerical = "Improper bearing format. degree must be numerical\n";
        errordegnotpositivenum = "Improper bearing format. Degree must be a positive number\n";
        // The range [0°-360°] is stated only in the text; no value here checks bearings.
        errordegmorethan360 = "Improper bearing format. Coordinate Plot can't accept any whole circle degree that doesn't fall within [0°-360°].\n";
        errorminnonnumerical = "Improper bearing format. minute must be numerical\n";
        errorminnotpositive = "Improper bearing format. Minute must be a positive number\n";
        errorminmorethan59 = "Improper bearing format Minute should not exceed 59.\n";
        errorbrgnonnumerical = "Improper bearing format. bearing must be numerical\n";
        errorsecnonnumerical = "Improper bearing format. Second must be numerical\n";
        errorsecmorethan59 = "Improper bearing format. Second should not exceed 59.\n";
        // deg is not assigned in this method, so the text takes whatever deg holds when this line
        // runs. If deg is null at that point, the concatenation inserts "null".
        errorbrgshowsign = "Improper bearing format. Bearing must show degree sign. E.g 23.686" + deg + "\n";
        errorbrgnotnumerical = "Improper bearing format. Bearing must be numerical.\n";
        errorbrgmorethan90 = "Improper quadrantal bearing format. bearing must not be more than 90°\n";
        errorbrgmorethan360 = "Improper whole circle bearing format. bearing must not be more than 360°\n";

        errordistnotnumerical = "Non numerical character found at distance. Distance must be numerical \n";

        actionboundary = "Action will be performed on boundary";
        actionroad = "Action will be performed on road";
        actionborder = "Action will be performed on border";
        actionroadlinenotcreated = "road line or text has not been created";

        externalstoragepermision = "External storage permission required for saving and reading files.";
        settingspermission = "Go to settings and enable permissions";

        // The "\n" puts the question on a line of its own below the import notice.
        saveimportreq = "Sucessfully imported\n" +
                "Do you want to save this drawing?";
        getstarted = "GET STARTED";
        notclosedloop = "Traverse is closed. it doesn't need adjustment or is not a close-loop traverse.";
        // VEW1 and EDI1 are a pair of confirmations for switching between view mode and edit mode.
        VEW1 = "View mode set";
        EDI1 = "Edit mode set";
        forroaddesign = "This feature is for road design.";
        RES = "RES";
        ESC = "ESC";
        maxselreached = "Maximum selection reached";
        checkboundaryproj = "checks boundary projection";
        minselreached = "Minimum selection reached";
        lineforborder = "line type is implemented in Border or origin axis.";
        setbrokenline = "Broken line is set";
        removebrokenline = "Broken line is removed";
        rotationnotforborder = "Rotation is currently not implemented in Border or origin axis.";
        pointatcentre = "point is at the centre. Click on PT1 or PT2";
        // Second assignment of papersize; this value, with its colon, replaces the earlier "PAPER
        // SIZE".
        papersize = "PAPER SIZE:";

        plottingmorethan5line = "plotting more than 5 lines is a premium feature";
        // ON and OFF first get their values here, near the end. Any text built from them earlier
        // in this method would have used whatever they held before get() ran.
        ON = "ON";
        by = "By";
        OFF = "OFF";
        min2line = "At least minimum of two lines is required";
        saveas = "Save As";
        quit = "Quit";
        // Same text as the earlier changemade assignment, so the field's final value does not
        // change here.
        changemade = "A change is made. Do you want to";
    }


}
