/*
 * Loads French wording into the application's shared text store. The single static method get
 * writes one literal into each of many public static fields and array slots of Consts, working
 * straight down from top to bottom. Nothing is returned: other code sees the effect by reading
 * Consts afterwards, and each value stays until a later write replaces it. Several fields are
 * written more than once, so the assignment nearest the end of get decides what they finally hold.
 * A few values are built from fields set earlier in the same call, which makes the statement order
 * matter, and the indexed writes need the Consts arrays to exist already with enough slots.
 */
package pelraro.coordinate_plot_free.surveysoft.language;

import pelraro.coordinate_plot_free.surveysoft.util.Consts;

/**
 * Holds no state of its own. Every effect of the class goes through Consts, and its only member is
 * static, so it never needs an instance.
 */
public class french {

    /**
     * Runs as plain stores with no branching, so calling it again rewrites the same values. It
     * throws NullPointerException if any indexed Consts array is null, and
     * ArrayIndexOutOfBoundsException if an array is shorter than the highest slot written here.
     * Stores made before such a failure stay in place.
     */
    public static void get(){
         Consts.loading="Chargement";
         // The embedded \n escapes break the text into lines, which puts OU on a line of its own
         // between the two choices.
         Consts.alarmmsg="Cher utilisateur, vous êtes en mode gratuit. Pour continuer avec la fonctionnalité freemium et déverrouiller 80 % des outils de traçage premium, cliquez sur REGARDER pour regarder une publicité vidéo d'au moins dix à vingt secondes.\nOU \nCliquez sur ABONNEZ-VOUS pour accéder à toutes les fonctionnalités.";
         Consts.alarmduration="Félicitations ! Vous pouvez désormais accéder à 90 % d'outils de traçage et à des fonctionnalités 100 % freemium.\nDurée : 10 minutes";
         Consts.alarmmsg1="Cher utilisateur, Savez-vous que vous pouvez désormais débloquer d'incroyables outils de traçage premium à quatre-vingt-dix pour cent. Cliquez sur REGARDER pour regarder une publicité vidéo d'au moins dix à vingt secondes.\n";
         Consts.watchad="Regarder l'annonce";
         // The range of five hundred to one thousand exists only inside the message; nothing here
         // checks a scale value.
         Consts.scalereq="L'échelle inférieure à cinq cents ou supérieure à mille est exclusivement réservée aux utilisateurs premium. Veuillez vous abonner.";
         Consts.removeparcellationmode="mode de lotissement supprimé.";
         // Holds the same text as roughcal1 on the next line. The two are independent fields, so
         // editing one leaves the other as it was.
         Consts.roughcal="Ensemble de parcellisation de calcul approximatif. Vous pouvez ajuster la direction du diviseur à l'aide de la touche de rotation ou de la touche Maj. Cliquez ensuite sur l'icône de parcellisation.\nPour supprimer tout le mode de parcellisation, cliquez sur la touche d'échappement.";
         Consts.roughcal1="Ensemble de parcellisation de calcul approximatif. Vous pouvez ajuster la direction du diviseur à l'aide de la touche de rotation ou de la touche Maj. Cliquez ensuite sur l'icône de parcellisation.\nPour supprimer tout le mode de parcellisation, cliquez sur la touche d'échappement.";
         Consts.copystr="Mode de copie défini. Cliquez sur n'importe quelle icône contextuelle pour définir la copie ou la coupe, etc., puis touchez n'importe quel point de l'écran.";
         Consts.activatelinetouch="Mode ligne fixe activé.";
         Consts.deactivatelinetouch="Mode ligne fixe désactivé.";
         // The same field is assigned again further down with a longer text. After get returns,
         // Consts.getstartedvideo holds that later version, not this one.
         Consts.getstartedvideo="Coordinate Plot est une application mobile qui vous aide à générer automatiquement un plan d'arpentage professionnel rapide. Vous pouvez l'utiliser pour tracer des traverses, plusieurs traverses et des conceptions de mise en page dans un plan qui montre la taille, la superficie, le périmètre et la forme du terrain avec précision.\n\nPour commencer, regardez comment générer un plan d'enquête rapide.";
         // French uses the same word for singular and plural here, so month and months end up with
         // equal values.
         Consts.months="mois";
         Consts.month="mois";
         // These are spelled-out numbers. fone to fthree below hold another run of number words in
         // separate fields.
         Consts.one="un";
         Consts.three="trois";
         Consts.six="six";
         Consts.payonce="Payez une fois pour la vie";
         Consts.comingsoon="À venir";
         Consts.day="Jour";
         Consts.interval="Intervalle";
         Consts.showallbearings="Afficher tous les roulements";
         Consts.showalldistances="Afficher toutes les distances";
         Consts.show="Montrer";
         Consts.linenomeet="Les lignes ne se sont pas jointes";
         Consts.reviewcurve="revoir ou modifier les points de la courbe";
         Consts.freetrial="TROIS JOURS D'ESSAI GRATUIT";
         Consts.startmoveorigin="Utilisez les touches de navigation pour déplacer les plantes dans l'espace. Pour revenir au mode normal, appuyez à nouveau sur ce bouton.";
         Consts.second="Seconde";
         Consts.increment="incrément";
         Consts.staticacc="Données statiques (précises)";
         Consts.dynamicacc="Fixation dynamique (moins précise)";
         Consts.borderreq="Ce modèle de bordure est fourni avec une certification officielle par défaut. Vous pourrez modifier son contenu ultérieurement.\nPour conserver vos détails de plan et de certification précédents, cliquez sur Maintenir. Pour utiliser cette certification de vue de bordure, cliquez sur Par défaut.";
         Consts.bordermaintain="Maintenir";
         Consts.borderdefault="Défaut";
         Consts.scan="Analyse";
         Consts.clear="Claire";
         Consts.certinfo="Attestation";
         Consts.plan="Plan";
         Consts.curve="Courbe";
         // Consts.bearing is overwritten later in get with direction, so Palier does not survive
         // the call. INDBRG and BEARING keep Palier-style wording as their own fields.
         Consts.bearing="Palier";
         Consts.distance="Distance";
         Consts.cadastral="Cadastrale";
         Consts.copy="Copie";
         Consts.red="Rouge";
         // Consts.grid is written again later with the identical value, so its final content is
         // the same either way.
         Consts.grid="Grille";
         Consts.information="Information";
         Consts.fone="un";
         Consts.ftwo="deux";
         Consts.fthree="trois";
         Consts.tolunchstate="retourné à l'état du déjeuner de l'application";
         Consts.travshadebug="Traverse shading est en cours de correction de bogue. Il sera disponible dans la prochaine version.";
         Consts.googleauth="Échec de l'authentification Google Play. Vous devez désinstaller cette application et l'installer à nouveau dans Play Store.";
         Consts.rateapp="Si vous aimez Coordinate Plot, veuillez prendre un moment pour l'évaluer dans le Play Store.";
         Consts.invalidpurchase="Achat invalide";
         Consts.pending="En attente";
         Consts.refunded="Remboursé";
         Consts.subnotsupported="Désolé, l'abonnement n'est pas pris en charge. Veuillez mettre à jour le Play Store";
         Consts.seldetailine="Sélectionnez une ligne de détail, pas une ligne transversale";
         Consts.selmeetingline="Sélectionner une ligne de rendez-vous";
         // This line must stay above the gps_accuracy entries, which read Consts.meter at the
         // moment they run. Moving it below them would build those labels from whatever meter held
         // before get began.
         Consts.meter="mètre";


        /**
         * Preference options
         */
        Consts.p1[0] = "Afficher les données avec n'importe quelle précision";
        // Fills six slots of p1, indexes 0 to 5. Each slot is a longer description whose index
        // matches the short label in gps_accuracy. For example, slot 3 here speaks of 3 metres and
        // gps_accuracy[3] becomes 3 mètre.
        Consts.p1[1] = "Afficher les données avec une précision inférieure à 1 mètre dans la sphère de position";
        Consts.p1[2] = "Afficher les données uniquement avec une précision de 1 mètre et moins dans la sphère de position";
        Consts.p1[3] = "Afficher les données uniquement avec une précision de 3 mètres et moins dans la sphère de position";
        Consts.p1[4] = "Afficher les données uniquement avec une précision de 5 mètres et moins, dans la sphère de position";
        Consts.p1[5] = "Afficher les données uniquement avec une précision de 10 mètres et moins, dans la sphère de position";

        // Fills two slots of p2: index 0 checks for errors and index 1 does not. error_handling
        // uses the same order, with SUR at 0 and DÉSACTIVÉ at 1.
        Consts.p2[0] = "Vérifier l'erreur avant le calcul, nécessite moins de connaissances en calcul";
        Consts.p2[1] = "Ne vérifiez pas l'erreur avant le calcul, nécessite moins de connaissances en calcul";

        // Fills seven slots of p3, indexes 0 to 6, with speeds rising from ×1 to ×50. undo_speed
        // holds the same speeds as bare digits in the same order.
        Consts.p3[0] = "Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de ×1";
        Consts.p3[1] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×2";
        Consts.p3[2] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×5";
        Consts.p3[3] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×10";
        Consts.p3[4] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×15";
        Consts.p3[5] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×20";
        Consts.p3[6] = "Définissez Annuler ou Rétablir pour vous déplacer à la vitesse de ×50";
        // Fills two slots of p4, with on at index 0 and off at index 1. undo_redo uses the same
        // order.
        Consts.p4[0] = "Définir l'annulation ou le rétablissement sur ON";
        Consts.p4[1] = "Définir l'annulation ou le rétablissement sur OFF";
        // Index 0 is the no-limit choice that pairs with the any-accuracy text in p1[0], which is
        // why it carries no unit.
        Consts.gps_accuracy[0] = "None";
        // The label is joined at run time because Consts.meter is an assignable field, not a
        // literal. With the value set above, this gives 0.99 mètre, and the next four entries give
        // 1 mètre, 3 mètre, 5 mètre and 10 mètre.
        Consts.gps_accuracy[1] = "0.99 " + Consts.meter;
        Consts.gps_accuracy[2] = "1 " + Consts.meter;
        Consts.gps_accuracy[3] = "3 " + Consts.meter;
        Consts.gps_accuracy[4] = "5 " + Consts.meter;
        Consts.gps_accuracy[5] = "10 " + Consts.meter;
        // undo_redo and error_handling each need two slots and get the same pair of words, with on
        // at index 0 and off at index 1.
        Consts.undo_redo[0] = "SUR";
        Consts.undo_redo[1] = "DÉSACTIVÉ";
        // Digits only, without a multiplier sign, in the same order as p3. The array needs at least
        // seven slots.
        Consts.undo_speed[0] = "1";
        // With the digits stored as text, undo_speed[6] is the two-character string 50. Any
        // numeric use needs parsing elsewhere.
        Consts.undo_speed[1] = "2";
        Consts.undo_speed[2] = "5";
        Consts.undo_speed[3] = "10";
        Consts.undo_speed[4] = "15";
        Consts.undo_speed[5] = "20";
        Consts.undo_speed[6] = "50";
        Consts.error_handling[0] = "SUR";
        Consts.error_handling[1] = "DÉSACTIVÉ";

        Consts.calculate="Calculer";
        Consts.retrieveunsaveddata="Le dernier cheminement a été supprimé de manière inattendue. Voulez-vous le récupérer.";
        Consts.viainternet="réseau";
        Consts.viaotherapp="autres applications";
        Consts.redcopy="copie rouge";
        Consts.compact="compacte";
        // Replaces the shorter text set at the start of get. This later version adds a paragraph
        // about free and paid features and a three-day trial, and it is the value
        // Consts.getstartedvideo keeps.
        Consts.getstartedvideo="Coordinate Plot est une application mobile qui vous aide à générer automatiquement un plan d'arpentage professionnel rapide. Vous pouvez l'utiliser pour tracer des traverses, plusieurs traverses et des conceptions d'aménagement dans un plan qui montre la taille, la superficie, le périmètre et la forme du terrain avec précision.\n\nL'application a à la fois des fonctionnalités freemium et premium. Pour accéder à la fonctionnalité premium, vous bénéficierez d'un essai gratuit de 3 jours avant l'abonnement.\n\nPour commencer, regardez comment générer un plan d'enquête rapide.";
        Consts.titleorderid="NUMÉRO DE COMMANDE";
        Consts.adjustbrgdiststn="Vous allez effectuer une action de positionnement et de taille de texte sur les étiquettes de limite.\nSupprimez cette boîte de dialogue et cliquez sur les icônes de degré, de minute ou de distance remplaçant les touches de rotation pour effectuer le positionnement de l'étiquette et le changement de la taille du texte.";
        Consts.adjustbrgdiststn1="Pour ajuster le positionnement des étiquettes de cette fonctionnalité, utilisez les touches de direction.\n\nPour modifier la taille du texte de relèvement et de distance, utilisez les icônes d'épaisseur.";
        Consts.playstorenotsupported="Désolé, l'abonnement n'est pas pris en charge. Veuillez mettre à jour le magasin d'applications Google";
        Consts.plottingatcentre="Traçage au centre frontalier, activé !!";
        Consts.plottingnotatcentre="Traçage au centre frontalier, activé !!";
        Consts.added="Ajoutée";
        Consts.donremovelasttrav="Le dernier cheminement ne peut pas être supprimé";
        Consts.nocordacc="Votre compte Coordinate plot est introuvable sur cet appareil. Vous pouvez vous connecter ou vous inscrire ou continuer à utiliser le compte Google.";
        Consts.opencordacc="Échec de l'authentification !!. Vous devez ouvrir un compte avec Coordinate plot pour utiliser cette fonctionnalité";
        Consts.firstaccchecked="Premier compte : coché";
        Consts.secondaccchecked="Deuxième compte : coché";
        Consts.reload="Recharger";
        Consts.error2line="Au moins deux lignes de données sont nécessaires pour tracer une ligne.\n";
        Consts.min2line="Au moins deux lignes minimum sont requises";
        Consts.shifttrav="Vous n'êtes pas autorisé à supprimer un cheminement référencé. Déplacer l'axe d'origine vers le cheminement suivant";

        Consts.selectaline="Sélectionnez une ligne.";
        Consts.startjoinpthelp="Sélectionnez un point de cheminement à rejoindre.";
        Consts.startjoinhelp="Sélectionnez une ligne à rejoindre.";
        Consts.starttrimhelp="toucher une ligne qui croise cette ligne.";
        Consts.focus="Se concentrer";
        Consts.touch="Touche";
        Consts.join="Rejoindre";
        Consts.trim="Garniture";

        // Writes the same value grid already received near the top, so the field is unchanged by
        // this line.
        Consts.grid="Grille";
        Consts.selectgridborder="Sélectionnez la bordure de la grille pour utiliser cette fonctionnalité.";

        Consts.bartcentre="Centre";
        Consts.coordinate="Coordonner";
        Consts.east="Est";
        Consts.north="Nord";
        // Overwrites the Palier value written earlier in get. After the call, Consts.bearing reads
        // direction.
        Consts.bearing="direction";
        // distance was already given this identical text earlier, so the repeat leaves it
        // unchanged.
        Consts.distance="Distance";
        Consts.CM="centimètre";
        Consts.selection="Sélection";
        Consts.degree="Degré";
        Consts.minute="Minute";
        Consts.namestr="nom";
        Consts.reset="Réinitialiser";
        Consts.size="Taille";
        Consts.showallbearingsanddistance="Afficher tous les relèvements et distances";
        Consts.showalltraversename="Afficher tous les noms de points de cheminement";
        Consts.unselect="Désélectionner";
        Consts.and="et";
        Consts.apply="appliquer";
        Consts.thickness="Épaisseur";
        Consts.beacon="Balise";
        Consts.display="Afficher";
        Consts.travlegmiminimum="Les jambes transversales doivent dépasser 1";
        Consts.notimpyettrav="Action pas encore implémentée sur les lignes Traverse";
        Consts.notimpyetpolygon="Action pas encore implémentée pour la sélection de polygones";
        Consts.selectcurrency="Sélectionnez la devise";
        Consts.cancelsub="Pour annuler cet abonnement, vérifiez le reçu de paiement de votre plan sécurisé par FLUTTERWAVE dans votre e-mail pour annuler.";
        Consts.subscriptionsuccessful="l'abonnement est réussi et le reçu de paiement envoyé via Flutterwave à votre adresse e-mail ";
        Consts.subscriptionsuccessful1="\nPour une future annulation d'abonnement, vérifiez ce reçu de paiement dans votre e-mail.";
        Consts.receivingdrawingreq="Un dessin de cheminement est envoyé par";
        Consts.receivingdrawingreq1="Voulez-vous importer ce dessin dans ce projet ?";
        Consts.usa_currency="Dollar américain (USD) $";
        Consts.europe_currency="Euro (EUR) €";
        Consts.britain_currency="Livres sterling (GBP) £";
        Consts.nigeria_currency="Naira nigérian (NGN) ₦";
        // Each currency label combines a name, a three-letter code in parentheses and a symbol.
        // The code is what tells apart entries that share a symbol, such as the US and Canadian
        // dollar, which both use $.
        Consts.india_currency="Roupie indienne (INR) र";
        Consts.indonesia_currency="Roupie indonésienne (IDR) Rp";
        Consts.kenya_currency="Shilling kenyan (KES) Ksh";
        Consts.philipines_currency="Peso philippin (PHP) ₱";
        Consts.brazil_currency="Réal brésilien (BRL) R$";
        Consts.japan_currency="Yen japonais (JPY) ¥";
        Consts.canada_currency="Dollar canadien (CAD) $";
        Consts.australia_currency="Dollar australien (AUD) $";
        Consts.banktransfer="Si vous souhaitez que nous vous inscrivions pour vous, cliquez sur le bouton de contact.\n\nPour vous abonner par vous-même, cliquez sur le bouton S'abonner";
        Consts.cancelsub1="Annuler l'abonnement";
        Consts.subscription="abonnement";
        // The value ends with a space, and undofilelistcheck1 begins with one. So text joined
        // directly between the two keeps a space on each side: the value, then 40, then the second
        // piece reads as environ 40 tracer.
        Consts.undofilelistcheck="Vous avez environ ";
        // The embedded \n puts the closing question on its own line after the memory warning.
        Consts.undofilelistcheck1=" tracer les données de la liste d'annulation. Il peut occuper de l'espace dans la mémoire de votre téléphone\nDo you want to clear?";
        Consts.actionroadlinecreated="la route est créée, dupliquez une ligne ou un texte existant";
        Consts.changecolor="Changer la couleur de tous les détails";
        Consts.barinput="Saisir";

        Consts.bartheme="Thème";

        Consts.barscale="Échelle";

        // The space after the dot is legal Java and does not change which field is written. The
        // same holds for the other statements written this way further down.
        Consts. barplotsize="Taille du terrain";

        Consts.baradjust="Ajuster";

        Consts.screen="Filtrer";
        Consts.unit="Unité";

        Consts.set="Régler";

        Consts.white="blanche";
        Consts.black="noire";
        Consts.custom="Personnalisé";
        Consts.background="Contexte";
        Consts.boundary="Frontière";
        Consts.propertyboundary="Limite de propriété";
        Consts.station="Indiquer";
        Consts.origin="ORIGINE";
        Consts.pick="PRENDRE";
        Consts.color="Couleur";
        Consts.remove="Retirer";
        Consts.unknownerror="Erreur inconnue";

        Consts.upgrade="Mise à niveau";

        Consts.titlecert="CERTIFICAT";
        Consts.titleplano="NUMÉRO DE RÉGIME";
        // Made from adjacent literals joined with +, which Java folds into one constant string. It
        // opens with an empty line and keeps a run of blank lines in the middle, eleven lines in
        // all.
        Consts.cert="\n"+
                "COPIE CERTIFIEE CONFORME DU PLAN DE SITE ORIGINAL\n"+
                "FAITE PAR MOI LE 16/07/2020\n"+
                "\n"+
                "\n"+
                "\n"+
                " \n"+
                "\n"+
                "SURV. JOHN DOE\n"+
                "GÉOMÈTRE ENREGISTRÉ\n"+
                "SAMPLE CITY";
        // Three line breaks before the heading and three after it leave blank space above and
        // below the label. planno1 on the next line holds the same number on a single line.
        Consts.planno2="\n\n\nN° DE PLAN :\n\n\nUN.M/3389/IM/SP/059/2020";
        Consts.planno1="N° DE PLAN: UN.M/3389/IM/SP/059/2020";
        Consts.rate="Évaluez nous";
        Consts.frmpt1="Depuis le point";
        Consts.regsurv="GÉOMÈTRE ENREGISTRÉ";
        Consts.RES="RÉI";
        Consts.ESC="ÉCH";
        Consts.border="Bordure";
        Consts.road="Route";
        Consts.removedetails="Remove details";
        Consts.linetitle="PARAMÈTRES LIGNE ET TEXTE";
        Consts.posoffset="POSITIONNEMENT ET DECALAGE";
        Consts.posincr="Incrément de position";
        Consts.offsetlength="Longueur décalée";
        Consts.boundlevel="ÉTIQUETTE DE LIMITE";
        Consts.showbrgdist="Afficher le relèvement et la distance";
        Consts.showstn="Afficher le nom de la station";
        Consts.Rotation="ROTATION";
        Consts.direction="Direction";
        Consts.degincr="augmentation de degré";
        Consts.minstr="MIN";
        Consts.defaultstr="Défaut";
        Consts.language="Langue";
        Consts.help="Aider";
        Consts.accountstr="Compte";
        Consts.open="Ouverte";
        Consts.print="Imprimer";
        Consts.location="Emplacement";
        Consts.export="Exporter";
        Consts.Import="Importer";
        Consts.Share="Partager";
        Consts.setting="Paramètre";
        Consts.privacypolicy="Politique de confidentialité";
        Consts.plotinformation="INFORMATIONS SUR LE TERRAIN";
        Consts.degstr="DEG";
        Consts.frmpt="DU POINT";
        Consts.tp="POINTER";
        Consts.line="LIGNE";
        Consts.cr="CRÉER UNE ROUTE";
        Consts.removecar="veuillez ne pas inclure le chemin et l'extension du fichier, juste un nom de fichier. N'incluez pas non plus ces caractères _, /,";
        Consts.savefile="Enregistrer le fichier";
        Consts.recentfile="Fichier récent";
        Consts.create="Créer";
        Consts.VIEW="Voir";
        Consts.autocorrect="Corriger automatiquement";
        Consts.folder="dossier";
        Consts.exist="existe";
        Consts.remcharacter="remove this character '_' or '/' in the fle name.";
        Consts.fileexist="Ce fichier existe, voulez-vous";
        Consts.cantaccesspathbehind="impossible d'accéder au chemin derrière.";
        Consts.geodeticreference="Système de référence géodésique";
        Consts.minnadatum="(minna donnée)";
        Consts.surveying="ARPENTAGE";
        Consts.gnssaccuracy="Précision GNSS";
        Consts.errorhandling="La gestion des erreurs";
        Consts.application="APPLICATION";
        Consts.undoredospeed="Annuler/Refaire La rapidité";
        Consts.undoredo="Annuler/Refaire";
        Consts.name1="Nom (nom et prénom)";
        Consts.accuracy2="Nom (Nom et Prénom)";
        Consts.email1="Email";
        Consts.passwordstr="Mot de passe";
        Consts.signup="S'inscrire";
        Consts.haveacc="Vous avez déjà un compte, connectez-vous !!";
        Consts.welcomeUser="Bienvenue\nretour, Utilisatrice";
        Consts.forgetpassword="mot de passe oublié?";
        Consts.login="Connexion";
        Consts.notmember="Pas encore membre, inscrivez-vous !!";
        Consts.dontshowthisagain="Ne plus afficher ça";
        Consts.gotit="D'accord";
        Consts.subscriptiondetail="DÉTAILS DE L'ABONNEMENT";
        Consts.plantype="TYPE DE PLAN";
        Consts.noplan="Pas d'idée";
        Consts.purchasestatus="STATUT D'ACHAT";
        Consts.subscribedby="ABONNE PAR";
        Consts.start="DÉBUT";
        Consts.end="FIN";
        Consts.dontincludefile="veuillez ne pas inclure le chemin et l'extension du fichier, juste un nom de fichier. N'incluez pas non plus ce caractère _";
        Consts.recentdrawing  ="Dessins récents";
        Consts.pickfile="Choisir un fichier";
        Consts.coordinateplothint="Coordinate Plot, qui peut générer automatiquement un plan d'arpentage....";
        Consts.travacc="Précision de déplacement";
        Consts.bowditchadj="Un ajustement de bowditch est nécessaire pour fermer la traverse.";
        Consts.textfile="Fichier texte (.txt)";
        Consts.excelfile="fichier Excel (.xls)";
        Consts.csvfile="fischer Csv (.csv)";
        // recentdrawing was already assigned this exact text a few lines earlier, so this repeat
        // changes nothing.
        Consts.recentdrawing ="Dessins récents";
        Consts.computation="Calcul";
        Consts.layout="Disposition";
        Consts.titlesubscribeby ="ABONNE PAR";
        Consts.subactive="Active";
        Consts.subexpired="Expiré";
        Consts.titlestatus="STATUT";
        Consts.titleplantype="TYPE DE PLAN";
        Consts.titlesubdetails="DÉTAILS DE L'ABONNEMENT";
        Consts.sign_out="Déconnexion";
        Consts.Resetpassword="Réinitialiser le mot de passe";
        Consts.terms="Conditions";
        // changemade is written once more, with identical text, at the very end of get.
        Consts.changemade="Un changement est fait. Voulez-vous";
        Consts.INDBRG="Palier";
        Consts.OFFSET="Décalage";
        Consts.details="DÉTAILS";
        Consts.checkboundaryproj="vérifie la projection des limites";
        Consts.name2="Nom";

        Consts.selectlanguage="Choisir la langue";
        // ON shares its word with undo_redo[0], while OFF uses a different phrase from
        // undo_redo[1]. Each field keeps its own wording.
        Consts.ON="SUR";
        Consts.OFF="À L'ARRÊT";
        Consts.titleinfo1="Déterminer comment le nombre de parcelles peut être calculé";
        Consts.dimen="DIMENSION";
        Consts.areaperplot="SURFACE PAR PARCELLE";
        Consts.add="AJOUTER";
        Consts.list="LISTE";
        Consts.weeklyinterval="une semaine d'intervalle";
        Consts.monthlyinterval="un mois d'intervalle";
        Consts.yearlyinterval="intervalle d'un an";
        Consts.control1="Contrôler";
        Consts.metre1="mètre";
        Consts.plotting="traçage";
        Consts.per="par";
        Consts.zoom="zoom";
        Consts.constant="constante";
        Consts.titleinfo="TITRE";
        Consts.watch="Regardez comment tracer une traversée avec vos coordonnées.";
        Consts.whatsapp_not_found="Whatsapp introuvable";
        Consts.subinitalert="Salut utilisateur, bienvenue. Nous souhaitons vous informer que Coordinate Plot (compat) fonctionne avec un abonnement. Cliquez sur le bouton d'abonnement pour vous abonner.";
        Consts.saved="Enregistrée";
        Consts.save="sauvegarder";
        Consts.not_saved="non enregistré";
        Consts.premium="Prime";
        Consts.subscribe="S'abonner";
        Consts. unable_to_access_this_feature="No tiene una suscripción activa para trazar más de 5 líneas poligonales y acceder a todas las funciones premium";
        Consts.sign_in="S'identifier.";
        Consts. contact_us="Contactez-nous";
        Consts.your_subscription_has_expired="Votre abonnement a expiré.";
        Consts.account_not_found="Compte introuvable.";
        Consts.account_deactivated="Compte désactivé.";
        Consts.unsuccessful_authentication="Échec de l'authentification. Veuillez actualiser votre réseau.";
        Consts.loginfraud="Quelqu'un vient de se connecter avec votre compte. Connectez-vous pour récupérer votre compte.";
        Consts.network_is_off="Le réseau est éteint. Mettez votre réseau de données cellulaires";
        Consts.ok="D'accord";
        Consts.active="Active";
        Consts.lifetime="Durée de vie";
        Consts.daily="du quotidien";
        Consts.weekly="Hebdomadaire";
        Consts.monthly="Mensuelle";
        Consts.yearly="Annuelle";
        Consts.subscribing="s'abonner...";
        Consts.successful="couronné de succès";
        Consts.proceed="Procéder";
        Consts.processing="En traitement...";
        Consts.later="Plus tard";
        Consts.alert="Alerte";
        Consts.warning="Avertissement";
        Consts.activate="Activer";
        Consts.Switch="Changer";
        Consts.no_plan="pas d'idée";
        Consts.not_available="indisponible";
        Consts.not_successful="sans succès";
        Consts.not_subscribed="Non abonné";
        Consts.refreshed="rafraîchie";
        Consts.some_one_login="Quelqu'un vient de se connecter avec votre e-mail et votre mot de passe.\nVous devez vous connecter pour récupérer votre compte.";
        Consts.no_account="Vous n'avez pas de compte. Cliquez sur OK pour activer.";
        Consts.failed="Manquée!";
        Consts.not_found="pas trouvé!!";
        Consts.cant_subscribe_to_yourself="je ne peux pas m'abonner";
        Consts.sent_password_reset="Nous vous avons envoyé des instructions dans votre e-mail pour réinitialiser votre mot de passe.";
        Consts.notvalidgmail="pas une adresse Gmail valide";
        Consts.passwordmorethan6digits="le mot de passe doit comporter plus de 6 caractères";
        Consts.sign_in_failed="Échec de la connexion ! Veuillez vérifier les détails et réessayer plus tard.";
        Consts.querrying="demander...";
        Consts.invalidemail="email invalide";
        Consts.creating="créer...";
        Consts.empty="champ vide";
        Consts.New="Nouvelle";
        Consts.stn="Détails des points";
        // These labels run from first order to fourth order across six fields. thirdorder1 and
        // thirdorder2 further down give fuller wording for the two third-order classes.
        Consts.firstorder="1ère commande";
        Consts.secondorder1="2nd order class 1";
        Consts.secondorder2="2e ordre classe 1";
        Consts.thirdorder="3e ordre classe 1";
        Consts.fourthorder="3e ordre classe 2";
        Consts.fifthorder="4ème commande";
        Consts.by="Par";
        // These scalar fields repeat the p1 descriptions, one field per slot from any_accuracy to
        // accuracy10. Changing a p1 entry does not change its matching field, or the reverse.
        Consts.any_accuracy="Afficher les données avec n'importe quelle précision";
        Consts.accuracy_below1="Afficher les données avec une précision inférieure à 1 mètre dans la sphère de position";
        Consts.accuracy1="Afficher les données uniquement avec une précision de 1 mètre et moins dans la sphère de position";
        Consts.accuracy3="Afficher les données uniquement avec une précision de 3 mètres et moins dans la sphère de position";
        Consts. accuracy5="Afficher les données uniquement avec une précision de 5 mètres et moins, dans la sphère de position";
        Consts.accuracy10="Afficher les données uniquement avec une précision de 10 mètres et moins dans la sphère de position.";
        // checkerror and doncheckerror repeat p2[0] and p2[1] word for word as separate fields.
        Consts.checkerror="Vérifier l'erreur avant le calcul, nécessite moins de connaissances en calcul";
        Consts.doncheckerror="Ne vérifiez pas l'erreur avant le calcul, nécessite moins de connaissances en calcul";
        // These fields carry the same meanings as p3[0] to p3[6], in the same order from x1 to
        // x50. They are written with the letter x, where p3 uses the × sign.
        Consts.undospeedx1="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x1";
        Consts.undospeedx2="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x2";
        Consts.undospeedx5="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x5";
        Consts.undospeedx10="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x10";
        Consts.undospeedx15="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x15";
        Consts.undospeedx20="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x20";
        Consts.undospeedx50="Définir l'annulation ou le rétablissement pour se déplacer à la vitesse de x50";
        // undoON and undoOFF are separate fields from p4, with shorter phrasing, so the two sets
        // can be edited independently.
        Consts.undoON="Activer l'annulation ou le rétablissement";
        Consts.undoOFF="Désactiver ou rétablir l'annulation";
        Consts.inputinfo="Par défaut, l'application est mise à l'échelle automatiquement pour une meilleure expérience de visualisation et pour éviter les plantages dus à de très grandes différences de coordonnées. Cela permet également d'éviter la congestion des lignes de grille chaque fois qu'il y a un changement de coordonnées. Ainsi, une nouvelle échelle est générée.\n\nPour conserver votre échelle actuelle, cliquez sur l'icône rouge ci-dessous.";
        Consts.enableundofeature="Veuillez activer la fonction d'annulation dans le paramètre.";
        Consts.autoscalingOFF="La mise à l'échelle automatique est désactivée";
        Consts.autoscalingON="La mise à l'échelle automatique est activée";
        Consts.setcoordinates="Sur le point de définir les coordonnées";
        Consts.append="Ajouter";
        Consts.overwrite="Écraser";
        Consts.cancel="Annuler";
        Consts.replace="Remplacer";
        Consts.noboundarycheck="Aucune vérification d'erreur de projection de limite";
        Consts.adjusted="Au moins une traverse est ajustée.\nDo you want to replace existing coordinates?";
        Consts.traverseone="Traverser un";
        Consts.traverse="Traverser";
        Consts.selecttraverse="Sélectionner le type de cheminement ?";
        Consts.closeloop="parcours en boucle fermée";
        Consts.opentraverse="traversée ouverte";
        Consts.noplot="NON DE TRAVERSE OU PARCELLE :";
        Consts.datum="DONNÉES";
        Consts.noline="NON DE LIGNE";
        Consts.plotsize="TAILLE DU TERRAIN";
        Consts.traversetype="TYPE DE TRAVERSE :";
        Consts.morethanonetraverse="Plotting with more than one traverse is not supported in this version.";
        Consts.papersize="TAILLE DE PAPIER";
        // The formula inside the text divides the site area by the 465 square metres per plot. For
        // a 4650 square metre site, that gives 4650 / 465 = 10 plots.
        Consts.plotdescription="La taille d'un TERRAIN ou d'un LOT est une zone cartographiée dans une parcelle de terrain pour déterminer une parcelle/un lot de terrain dans une géographie ou un emplacement donné.\n" +
                "La plupart des régions du monde définissent la taille de leur parcelle ou de leur terrain car il n'y a pas de TERRAIN OU DE TERRAIN de taille standard. Un terrain ou un terrain peut être d'un quart d'acre ou d'un acre ou de 100 acres. Parfois, cela dépend de la taille de la région, plus la région est grande, plus la taille de la parcelle ou du lot est grande. Par exemple, si la taille de la parcelle d'une zone est de 465 mètres carrés. \n" +
                "Ainsi; Nb de parcelle = Superficie du terrain/465\n" +
                "\n" +
                "PORTÉE OU GÉOGRAPHIE OU EMPLACEMENT représente l'emplacement qui utilise le calcul de parcelle.\n" +
                "\n" +
                "REMARQUE:\n" +
                "1. Le calcul est basé sur un tracé rectangulaire/carré.\n" +
                "2. Le terrain est communément appelé Lot dans certains pays.\n" +
                "3. Si votre région n'utilise pas de tracé rectangulaire ou carré, veuillez fermer cette page.";
        Consts.createrd="CRÉER UNE ROUTE";
        Consts.refresh="Rafraîchir";
        // The leading space lets the word follow a name or number directly. The value of to
        // further down has spaces on both sides, so A, to, B joined gives A à B.
        Consts.point=" indiquer";
        Consts.locationturnoff="Le service de localisation est désactivé, activez la localisation de votre appareil";
        Consts.pause="Pause";
        Consts.play="Jouer";
        Consts.errorlog="Journal d'erreurs";
        Consts.loaded="chargée";
        Consts.selected="Choisie";
        Consts.initialising="Initialisation...";
        Consts.accuracystr="Précision";
        Consts.none="Aucune";
        Consts.yes="Oui";
        Consts.no="Non";
        Consts.accsettonone="Impossible d'effectuer cette action, la précision est définie sur aucune";
        Consts.resumeGnss="Le récepteur GNSS est repris";
        Consts.waitingforgnss="En attente du GNSS";
        Consts.pauseGnss="Waiting for GNSS";
        Consts.notinitialised="non initialisé";
        Consts.notgenerated="encore à générer.";
        // The two adjacent literals are folded into one string, with the question starting on the
        // line after the first sentence.
        Consts.coordinateaddedreq="Une coordonnée a été ajoutée\n" +
                "do you want to continue adding coordinate?";
        Consts.filenotfoundsavefile="Fichier introuvable, enregistrez le fichier et réessayez.";
        Consts.unabletocarryoutaction= "Impossible d'effectuer cette action";
        Consts.loading_error="erreur de traitement";
        Consts.login_fraud="Fraude à la connexion";
        Consts.invalidname="Nom incorrect";
        Consts.above="au dessus";
        Consts.thirdorder1="Classe 1 du troisième ordre";
        Consts.thirdorder2="Classe 2 du troisième ordre";
        Consts.account_deactivate="désactivé";
        Consts.turnON="Allumer";
        Consts.turnOFF="Éteindre";
        Consts.STN_FROM="D'UN POINT";
        Consts.TO_STN="VERS UN POINT";
        Consts.BEARING="PALIER";
        Consts.DISTANCE="DISTANCE";
        Consts.NORTHINGS="NORD";
        Consts.EASTINGS="EST";
        Consts.DN="DN";
        Consts.DE="DE";
        Consts.CORRDE="CORR(DE)";
        Consts.CORRDN="CORR(DN)";
        Consts.TRAVERSEACC="PRÉCISION DE TRAVERSE";
        // The labels ending in a colon (metre, acre, hectare) pair with the short unit fields
        // metrel, acrel and hestr. The labels head a figure and the units follow one.
        Consts.total="TOTALE";
        Consts.metre="Mètre:";
        Consts.metrel="m²";
        Consts.acre="Acre:";
        Consts.acrel="acre";
        Consts.accurate="PRÉCISE";
        Consts.area="RÉGION";
        Consts.hectare="Hectare:";
        Consts.hestr="he";
        Consts.plot="TERRAIN";
        Consts.plotsizestr="TAILLE DU TERRAIN";
        // The two pieces join into a two-line message, with the adjustment proposal on the second
        // line.
        Consts.misclosurereq="Au moins une traversée a une mauvaise fermeture.\n" +
                "Coordinate Plot aimera utiliser l'ajustement de bowditch dans le(s) cheminement(s).";
        Consts.applyall="S'applique à tous";
        Consts.showfulladj="Afficher le réglage";
        Consts.skip="Sauter";
        Consts.adjustedstr="AJUSTÉ";
        Consts.unadjustedstr="NON CORRIGÉ";
        // Each order suffix begins with a space, so it can be appended straight after a figure or
        // name without extra padding.
        Consts.lessfourthorderoutput=" (Moins de travail de quatrième ordre). La traversée doit être réexaminée";
        Consts.fourthorderoutput=" (Travail du Quatrième Ordre)";
        Consts.thirdorder2output=" (Travail du Tiers Ordre II)";
        Consts.thirdorder1output=" (Travail du Tiers Ordre I)";
        Consts.secondorder2output=" (Travail du Second Ordre II)";
        Consts.secondorder1output=" (Travail du Second Ordre I)";
        Consts.firstorderoutput=" (Travail de Premier Ordre)";
        Consts.adjust="régler";
        Consts.no_traverse_to_adjust="Pas de traverse à régler";
        Consts.stopped="arrêté";
        Consts.resurvey="Si vous souhaitez travailler avec une plus grande précision, annulez et faites une nouvelle enquête.";
        Consts.to=" à ";
        Consts.deactivate="Désactiver";
        // The text ends with 1 followed by a colon and a space, so a denominator appended directly
        // reads as, for instance, 1 : 5000. The 1:2500 minimum appears only as text; nothing here
        // compares against it.
        Consts.resurvey1 = "Cette traversée ne s'est pas fermée. Les détails suivants doivent être notés.\n\nAJUSTEMENT : Ajustement Bowditch\nPRÉCISION MINIMALE : 1:2500\nPRÉCISION DE TRAVERSE : 1 : ";
        // The joined string puts the DÉTAILS paragraph on a second line under the work-order
        // heading.
        Consts.resurvey2 = "ORDRE DE TRAVAIL : Aucun\n" +
                "DÉTAILS : ce cheminement ne correspond à aucun ordre de travail, car il est inférieur au minimum acceptable d'erreur de fermeture ou de précision. Par conséquent, le cheminement doit être réexaminé. Si vous pensez le contraire, vous pouvez annuler ou ajuster de toute façon.";
        Consts.resurvey3 = "ORDRE DE TRAVAIL :";
        // resurvey4 ends with a space and resurvey5 begins with one, so a work-order name placed
        // between them is spaced on both sides. resurvey3 is a standalone label.
        Consts.resurvey4 = "DÉTAILS : Ce cheminement sera ajusté avec un ";
        Consts.resurvey5 = " étant donné que l'erreur ou l'exactitude acceptable relève de cette commande. ";
        // The trailing space separates this phrase from a line reference appended after it.
        Consts.clicktocheck="Cliquez pour vérifier à la ligne ";
        // The error texts end in \n, and the missing-data ones end in \n\n. When several are
        // concatenated, each starts on a new line, and the missing-data ones leave a blank line
        // after them.
        Consts.errorspace=  "L'espace ne doit pas être au-dessus des coordonnées ou de la ligne de relèvement et de distance\n";
        Consts.errorpointmissing="Le détail du point est manquant.\n\n";
        Consts.errorendmissing="Les coordonnées Est et Nord ou le relèvement et la distance sont manquants.\n\n";
        Consts.errorebmissing="Les coordonnées ou le relèvement est manquant.\n\n";
        Consts.errornbmissing="Le nord ou la distance manque.\n\n";
        Consts.errorsuccessivepoint="Deux noms de points successifs ne doivent pas être identiques.\n";
        Consts.errorsuccessivedata="Deux données successives ne doivent pas être identiques.\n";
        Consts.errortraversemorethanoneline="Le nom de la traversée ne doit pas occuper plus d'une ligne.\n";
        Consts.errortraverseabove="Coordinate Plot accepte d'écrire votre cheminement ou le nom de votre tracé au-dessus des coordonnées ou des relèvements et des distances.\n" +
                "\n" +
                "Modèle d'exemple\n";
        Consts.controlbtw="Le contrôle ne doit pas être vu entre les lignes de coordonnées. Il doit être écrit au-dessus ou au-dessous des coordonnées de la station ou des relèvements et des distances d'un cheminement.\n";
        Consts.erroreastnonnumerical="Coordonnée non numérique trouvée à l'abscisse. La coordonnée doit être numérique.\n";
        Consts.errornorthnonnumerical="Coordonnée non numérique trouvée à l'ordonnée. La coordonnée doit être numérique.\n";
        Consts.erroroutofbound="Les coordonnées spécifiées sont hors limites.\n";
        // The four pieces of the bounds message carry no line break until erroroutofbound4.
        // erroroutofbound2 and erroroutofbound3 start with m and no leading space, so a number
        // placed before each is printed flush against the unit.
        Consts.erroroutofbound1=" est défini pour le Nord à partir de ";
        Consts.erroroutofbound2="m to ";
        Consts.erroroutofbound3="m";
        Consts.erroroutofbound4="\n";
        // Both bearing-format texts end with a second line of examples, joined from two literals
        // into one constant.
        Consts.errornotreducedbrg="Format de roulement incorrect. Le roulement réduit se termine par E ou W\n" +
                " Par exemple N24.688E OU S24 34 54W\n";
        Consts.errorimproperbrgformat="Format de roulement incorrect. Le roulement réduit commence par N ou S\n" +
                " Par exemple N24.688E OU S24 34 54W\n";
        Consts.errorbrgnotorganised="Le roulement n'est pas correctement disposé\n";
        Consts.errordegmorethan90="Format de relèvement quadrantal incorrect. Le degré ne doit pas être supérieur à 90°\n";
        Consts.errorminmissing="Format de relèvement incorrect. Il manque une minute\n";
        Consts.errorsecmissing="Format de roulement incorrect. La deuxième est manquante\n";
        Consts.errordegmissing="Format de roulement incorrect. Le degré est manquant\n";
        Consts.errordegnotnumerical="Format de relèvement incorrect. Le degré doit être numérique\n";
        Consts.errordegnotpositivenum="Format de relèvement incorrect. Le degré doit être un nombre positif\n";
        Consts.errordegmorethan360="Format de relèvement incorrect. Le tracé de coordonnées ne peut accepter aucun degré de cercle entier qui ne tombe pas entre [0°-360°].\n";
        Consts.errorminnonnumerical="Format de relèvement incorrect. Les minutes doivent être numériques\n";
        Consts.errorminnotpositive="Format de relèvement incorrect. La minute doit être un nombre positif\n";
        Consts.errorminmorethan59="Un format de relèvement incorrect ne doit pas dépasser 59 minutes.\n";
        Consts.errorbrgnonnumerical="Format de relèvement incorrect. Le relèvement doit être numérique\n";
        Consts.errorsecnonnumerical="Format de relèvement incorrect. La seconde doit être numérique\n";
        Consts.errorsecmorethan59="Format de relèvement incorrect. La seconde ne doit pas dépasser 59.\n";
        // Consts.deg is read when this line runs, and get never assigns it, so the degree sign
        // comes from whatever Consts holds. If that field is null, Java string concatenation
        // inserts the four letters null.
        Consts.errorbrgshowsign="Format de relèvement incorrect. Le relèvement doit indiquer un signe de degré. Par exemple, 23,686"+Consts.deg+"\n";
        Consts.errorbrgnotnumerical="Format de relèvement incorrect. Le relèvement doit être numérique.\n";
        Consts.errorbrgmorethan90="Format de relèvement quadrantal incorrect. Le relèvement ne doit pas être supérieur à 90°\n";
        Consts.errorbrgmorethan360="Format de relèvement du cercle entier incorrect. Le relèvement ne doit pas être supérieur à 360°\n";
        Consts.errordistnotnumerical="Caractère non numérique trouvé à distance. La distance doit être numérique \n";


        Consts.actionboundary="L'action sera effectuée sur la frontière";
        Consts.actionroad="L'action sera effectuée sur route";
        Consts.actionborder="Une action sera effectuée à la frontière";


        Consts.actionroadlinenotcreated="la ligne de route ou le texte n'a pas été créé";
        Consts.externalstoragepermision="Autorisation de stockage externe requise pour enregistrer et lire des fichiers.";
        Consts.settingspermission="Allez dans les paramètres et activez les autorisations";
        Consts.saveimportreq="Importé avec succès\nVoulez-vous enregistrer ce dessin?";
        // Built from adjacent literals into one constant of eleven lines, with De and À each on a
        // line of their own between the two address blocks.
        Consts.plantitle="PLAN MONTRANT LA PROPRIÉTÉ FONCIÈRE\n" +
                "De\n" +
                "EXAMPLE COMPANY LTD\n" +
                "12 SAMPLE STREET\n" +
                "SAMPLE DISTRICT\n" +
                "SAMPLE CITY, SAMPLE STATE\n" +
                "À\n" +
                "JANE DOE\n" +
                "SAMPLE VILLAGE\n" +
                "SAMPLE L.G.A\n" +
                "SAMPLE STATE";
        Consts.getstarted="COMMENCER";
        Consts.notclosedloop="Le cheminement est fermé. Il n'a pas besoin d'ajustement ou n'est pas un cheminement en boucle fermée.";
        Consts.VEW1="Mode d'affichage défini";
        Consts.EDI1="Mode d'édition défini";
        Consts.forroaddesign="Cette fonctionnalité est destinée à la conception de routes.";
        Consts.maxselreached="Sélection maximale atteinte";
        Consts.minselreached="Sélection minimale atteinte";
        Consts.lineforborder="le type de ligne est implémenté dans l'axe de bordure ou d'origine.";
        Consts.setbrokenline="La ligne brisée est définie";
        Consts.removebrokenline="La ligne brisée est supprimée";
        Consts.rotationnotforborder="La rotation n'est actuellement pas implémentée dans l'axe de bordure ou d'origine.";
        Consts.pointatcentre="le point est au centre. Cliquez sur PT1 ou PT2";
        Consts.plottingmorethan5line="tracer plus de 5 lignes est une fonctionnalité premium";

         // saveas and quit are set after everything else, so they are not available if an earlier
         // statement in get throws.
         Consts.saveas = "Enregistrer sous";
         Consts.quit = "Quitter";
         // changemade is written a second time with the same text it got earlier, so its final
         // value is unchanged.
         Consts.changemade="Un changement est fait. Voulez-vous";
    }
}
