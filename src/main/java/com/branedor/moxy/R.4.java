package com.branedor.moxy;

public final class R {

    public static final class drawable {
        public static int maps_me = 2131234602;
        public static int mapstr = 2131234603;
        public static int mapycz = 2131234604;

        public static int marble = 2131234605;
        public static int marco_polo = 2131234606;
        public static int marcus = 2131234607;

        public static int mario_kart = 2131234608;
        public static int marketwatch_stock_market_game = 2131234610;
        public static int marketwatch = 2131234609;

        public static int marriott = 2131234611;
        public static int mars_mars = 2131234612;
        public static int marshall_bluetooth = 2131234613;
        public static int marvel_unlimited = 2131234614;
        public static int masterbuilt = 2131234615;
        public static int masterworks = 2131234616;
        public static int mastodon = 2131234617;

        public static int mat_xyj = 2131234618;

        public static int matahari = 2131234619;

        public static int match = 2131234620;
        public static int material_color = 2131234621;

        public static int material_notes = 2131234634;
        public static int material_komponents_klwp_kwgt = 2131234633; /* 2131234633 */
        public static int material_islands = 2131234632;
        public static int material_notification_shade = 2131234635;
        public static int material_photo_widget = 2131234636;

        public static int materialize = 2131234637;
        public static int math_mental_math_games = 2131234638;


        public static int mathis_clock = 2131234639;

        public static int mation = 2131234640;


        public static int matlog = 2131234641;

        public static int matomet_kwgt = 2131234642;

        public static int mattermost_beta = 2131234643;

        public static int mawid = 2131234644;



        public static int max_express = 2131234645;

        public static int maxi_zoo = 2131234646;
        public static int maxim = 2131234647;

        public static int maxthon_browser = 2131234648;


        public static int maybank = 2131234649;

        public static int mbank = 2131234650;

        public static int mbok_pgnig = 2131234651;

        public static int mcafee_security = 2131234652;
        public static int mcbackup = 2131234653;

        public static int mcdelivery_saudi_central_eastern_and_northern = 2131234654;
        public static int mcdo_ = 2131234655;
        public static int mcdonald_s = 2131234656;

        public static int mcent_browser = 2131234657;

        public static int mdscan = 2131234671;

        public static int measureon = 2131234672;

        public static int medativo = 2131234673;

        public static int media_box = 2131234674;

        public static int media_converter = 2131234675;
        public static int mediafire = 2131234676;

        public static int mediamarkt = 2131234677;
        public static int mediately = 2131234678;

        public static int medibang_paint = 2131234679;

        public static int medibuddy = 2131234680;

        public static int medicaments = 2131234681;

        public static int medicinkortet = 2131234682;

        public static int medisafe = 2131234683;

        public static int meditation_studio = 2131234684;

        public static int meditopia = 2131234685;

        public static int medium = 2131234686;

        public static int medm_health = 2131234687;

        public static int medplus = 2131234688;

        public static int meduza = 2131234689;

        public static int meet = 2131234690;

        public static int meeting_owl = 2131234691;

        public static int meetup = 2131234692;

        public static int mega_curioso = 2131234694;
        public static int mega = 2131234693;
        public static int megapolis = 2131234695;

        public static int mei_facil = 2131234696;

        public static int mein_dm = 2131234697;

        public static int mein_eon = 2131234698;

        public static int mein_o2 = 2131234699;

        public static int mein_otelo = 2131234700;

        public static int meinmagenta = 2131234701;
        public static int meituan = 2131234702;
        public static int meizu_account = 2131234703;
        public static int meizu_app_center = 2131234704;

        public static int meizu_badoo = 2131234705;
        public static int meizu_calculator = 2131234706;
        public static int meizu_camera = 2131234707;
        public static int meizu_clock = 2131234708;
        public static int meizu_customer = 2131234709;
        public static int meizu_downloads = 2131234710;
        public static int meizu_ebook = 2131234711;
        public static int meizu_email = 2131234712;
        public static int meizu_feedback = 2131234713;
        public static int meizu_file_manager = 2131234714;
        public static int meizu_gallery = 2131234715;
        public static int meizu_game_center = 2131234716;
        public static int meizu_launcher = 2131234717;
        public static int meizu_leafly = 2131234718;
        public static int meizu_life = 2131234719;

        public static int meizu_map = 2131234720;
        public static int meizu_music = 2131234721;
        public static int meizu_notes = 2131234722;
        public static int meizu_reader = 2131234723;

        public static int meizu_security = 2131234725;
        public static int meizu_scanner = 2131234724;

        public static int meizu_sound_recorder = 2131234726;
        public static int meizu_themes = 2131234727;
        public static int meizu_toolbox = 2131234728;
        public static int meizu_update = 2131234729;
        public static int meizu_video = 2131234730;
        public static int meizu_voice_assistant = 2131234731;
        public static int meizu_weather = 2131234732;

        public static int mekorama = 2131234733;

        public static int meliuz = 2131234734;
        public static int mello = 2131234735;
        public static int mematic = 2131234736;

        public static int meme_generator_free = 2131234737;

        public static int memechat = 2131234738;
        public static int memento_mori = 2131234740;
        public static int memento = 2131234739;
        public static int memo = 2131234741;

        public static int memoria = 2131234742;
        public static int memorigi_alt = 2131234744;
        public static int memorigi = 2131234743;
        public static int memorizer = 2131234745;
        public static int memory_mic = 2131234746;
        public static int memory_zone = 2131234747;

        public static int memrise = 2131234748;

        public static int mental_health = 2131234749;

        public static int meradio = 2131234750;

        public static int meraki_wallpapers = 2131234751;
        public static int mercado_libre = 2131234752;
        public static int mercado_pago = 2131234753;
        public static int mercari = 2131234754;
        public static int mercedes_benz = 2131234755;
        public static int merchants_bank = 2131234756;
        public static int merlin_bird_id = 2131234757;
        public static int mermaid = 2131234758;

        public static int meross = 2131234759;
        public static int merriam_webster_dictionary = 2131234760;
        public static int merriam_webster_dictionary_thesaurus = 2131234761;
        public static int merrill_lynch = 2131234762;
        public static int mersive_solstice = 2131234763;
        public static int mes_demarches = 2131234764;
        public static int mes_medicaments = 2131234765;
        public static int mes_notes = 2131234766;
        public static int mes_offres = 2131234767;
        public static int messung = 2131234768;

        public static int metamask = 2131234769;

        public static int metatrader_4 = 2131234770;
        public static int meteoagricole = 2131234771;
        public static int meteoblue = 2131234772;
        public static int meteor = 2131234773;

        public static int meteored_pro = 2131234775;
        public static int meteored = 2131234774;
        public static int meter = 2131234776;

        public static int metrolist = 2131234777;

        public static int metromart = 2131234778;

        public static int meu_tim = 2131234779;

        public static int meu_vivo_fixo = 2131234780;

        public static int mewe_new = 2131234782;
        public static int mewe = 2131234781;

        public static int mezzo = 2131234783;
        public static int mfa_gov = 2131234785;
        public static int mfa = 2131234784;

        public static int mh_now = 2131234786;

        public static int mhlw = 2131234787;
        public static int mhpuzzle = 2131234788;
        public static int mi_ai = 2131234789;
        public static int mi_at_t = 2131234790;
        public static int mi_band_4_faces = 2131234791;
        public static int mi_band_4_watchfaces = 2131234792;
        public static int mi_band_tools = 2131234793;
        public static int mi_claro = 2131234794;
        public static int mi_credit = 2131234795;
        public static int mi_extras = 2131234796;

        public static int mi_home = 2131234797;
        public static int mi_movistar = 2131234798;

        public static int mi_o2 = 2131234799;
        public static int mi_pay = 2131234800;

        public static int mi_router = 2131234801;

        public static int mi_service = 2131234802;

        public static int mi_telcel_alt = 2131234804;
        public static int mi_telcel = 2131234803;

        public static int mi_transporte_barcelona = 2131234805;

        public static int mibanco = 2131234806;

        public static int miband4 = 2131234807;
        public static int miband8_watchface = 2131234808;

        public static int michat = 2131234809;
        public static int micopacks = 2131234810;

        public static int microbreaker = 2131234811;
        public static int microg_settings = 2131234812;

        public static int microsoft_365_admin = 2131234813;
        public static int microsoft_365_office = 2131234814;
        public static int microsoft_apps = 2131234815;
        public static int microsoft_execl = 2131234816;
        public static int microsoft_launcher = 2131234817;
        public static int microsoft_news = 2131234818;

        public static int microsoft_office_lens = 2131234819;
        public static int microsoft_office_mobile = 2131234820;
        public static int microsoft_onenote = 2131234821;
        public static int microsoft_outlook = 2131234822;
        public static int microsoft_powerpoint = 2131234823;

        public static int microsoft_remote_desktop = 2131234824;
        public static int microsoft_sharepoint = 2131234825;
        public static int microsoft_teams_new = 2131234827;
        public static int microsoft_teams = 2131234826;
        public static int microsoft_to_do = 2131234828;
        public static int microsoft_word = 2131234829;

        public static int migraine_buddy_new = 2131234831;
        public static int migraine_buddy = 2131234830;
        public static int migrate = 2131234832;
        public static int mihon = 2131234833;

        public static int mihuertourbano = 2131234834;
        public static int milanote = 2131234835;
        public static int mileageplus_x = 2131234836;
        public static int miles = 2131234837;

        public static int miles_and_more = 2131234838;
        public static int milki = 2131234839;
        public static int mill = 2131234840;

        public static int mimind = 2131234841;

        public static int mimo = 2131234842;
        public static int mimoji = 2131234843;

        public static int min = 2131234844;

        public static int mina_paket = 2131234845;

        public static int mind_games_pro = 2131234846;
        public static int mind_pilot = 2131234847;
        public static int minds = 2131234848;

        public static int minecraft_pe = 2131234849;

        public static int minha_claro = 2131234850;
        public static int minha_conta = 2131234851;
        public static int minha_oi = 2131234852;
        public static int mini = 2131234853;

        public static int mini_ism_for_kwgt = 2131234854;

        public static int mini_metro = 2131234855;
        public static int mini_militia = 2131234856;
        public static int mini_music_player_for_kwgt = 2131234857;
        public static int mini_piano_pro = 2131234858;

        public static int mini_print = 2131234859;

        public static int minima_pro = 2131234861;
        public static int minima_walls = 2131234862;
        public static int minima = 2131234860;

        public static int minimal_wallpapers = 2131234863;
        public static int minimalist_pro = 2131234864;
        public static int minimalist_wallpapers = 2131234865;

        public static int minimo_2_kwgt = 2131234866;
        public static int minimo_kwgt = 2131234867;

        public static int minireview = 2131234868;
        public static int ministry_assistant = 2131234869;

        public static int miniwall = 2131234870;
        public static int minlaege = 2131234871;

        public static int minma_icon_pack = 2131234872;
        public static int minor_firefly = 2131234873;
        public static int minsundhed = 2131234874;
        public static int mint_mobile = 2131234876;
        public static int mint = 2131234875;
        public static int minty_free = 2131234877;
        public static int minty_pro = 2131234878;
        public static int mir_pay = 2131234879;
        public static int mira = 2131234880;
        public static int miracast = 2131234881;
        public static int mirror_lab = 2131234883;
        public static int mirror = 2131234882;

        public static int mischkultur = 2131234884;
        public static int misfits_market = 2131234885;
        public static int mission_lane = 2131234886;
        public static int mister_softee = 2131234887;
        public static int mistplay = 2131234888;
        public static int mit_3 = 2131234889;
        public static int mitid = 2131234890;
        public static int mitradarat = 2131234891;
        public static int miui_hidden_settings = 2131234892;
        public static int miui_theme_editor = 2131234893;
        public static int mixcloud_alt = 2131234895;
        public static int mixcloud = 2131234894;
        public static int mixer = 2131234896;
        public static int mixi2 = 2131234897;
        public static int mixlr = 2131234898;
        public static int mixplorer = 2131234899;

        public static int ml_manager = 2131234900;

        public static int mlb = 2131234901;

        public static int mnml_screen_recorder = 2131234902;

        public static int mo_investor = 2131234903;

        public static int mo_trader = 2131234904;

        public static int mobdro = 2131234905;
        public static int mobikora = 2131234906;
        public static int mobikwik = 2131234907;
        public static int mobilbank = 2131234908;

        public static int mobile_banking_caribbean = 2131234909;

        public static int mobile_connect = 2131234910;
        public static int mobile_jkn = 2131234911;

        public static int mobile_legends_bang_bang = 2131234912;
        public static int mobile_legends_new = 2131234913;

        public static int mobile_money = 2131234914;

        public static int mobile_security = 2131234915;

        public static int mobile_ticket = 2131234916;
        public static int mobileclock = 2131234917;

        public static int mobilepay = 2131234918;

        public static int mobiles_bezahlen = 2131234919;
        public static int mobilism = 2131234920;

        public static int mobilitat = 2131234921;
        public static int mobills_budget_planner = 2131234922;

        public static int mobilni_klic_egovernmentu = 2131234923;
        public static int mobilvasarlas = 2131234924;
        public static int mobizen = 2131234925;
        public static int mobogram = 2131234926;
        public static int mobvoi = 2131234927;
        public static int mobywatel = 2131234928;

        public static int moci = 2131234929;

        public static int modart_weather_for_klwp_kwgt = 2131234930;

        public static int mode_4g_lte_saja = 2131234931;
        public static int moelist = 2131234932;
        public static int mogo = 2131234933;
        public static int moises = 2131234934;

        public static int moj_dhl = 2131234935;
        public static int mojddv = 2131234936;

        public static int moje_dm = 2131234937;

        public static int moje_generali = 2131234938;
        public static int mojietu = 2131234939;
        public static int molly = 2131234940;

        public static int molotov = 2131234941;

        public static int moment_pro_camera = 2131234942;
        public static int mon_espace_sante = 2131234944;
        public static int mon_espace = 2131234943;

        public static int mon_guide_lunaire = 2131234945;

        public static int mon_trafic = 2131234946;
        public static int monarch = 2131234947;
        public static int moneau = 2131234948;
        public static int money_lover = 2131234950;
        public static int money_manager_alt = 2131234952;
        public static int money_manager = 2131234951;
        public static int money_pro = 2131234953;
        public static int money = 2131234949;
        public static int moneycontrol_pro = 2131234955;
        public static int moneycontrol = 2131234954;
        public static int monito = 2131234956;
        public static int mono = 2131234957;

        public static int monopoly_go = 2131234958;
        public static int monster_busters = 2131234959;

        public static int monterra_cu = 2131234960;
        public static int month_alt = 2131234962;
        public static int month = 2131234961;
        public static int monument_valley2 = 2131234964;

        public static int monument_valley = 2131234963;

        public static int monzo = 2131234965;
        public static int moodee = 2131234966;
        public static int moodpress = 2131234967;

        public static int moon_phase_pro = 2131234968;
        public static int moon_reader_pro = 2131234970;
        public static int moon_reader = 2131234969;

        public static int mooneygo_mycicero_ = 2131234971;
        public static int moonlit_walls = 2131234972;
        public static int moonshine_pro = 2131234974;
        public static int moonshine = 2131234973;

        public static int moovit = 2131234975;
        public static int mora = 2131234976;

        public static int morni = 2131234977;
        public static int morni_provider = 2131234978;
        public static int morphe = 2131234979;
        public static int mortal_kombat_x = 2131234980;
        public static int motivation = 2131234981;

        public static int moto_secure = 2131234983;
        public static int moto_tag = 2131234984;
        public static int moto_unplugged = 2131234985;
        public static int moto = 2131234982;

        public static int motorola_actions = 2131234986;
        public static int motorola_assist = 2131234987;
        public static int motorola_benachrichtigungen = 2131234988;
        public static int motorola_body = 2131234989;
        public static int motorola_bodyguard = 2131234990;
        public static int motorola_br_apps = 2131234991;
        public static int motorola_camera = 2131234992;
        public static int motorola_connect = 2131234993;
        public static int motorola_device_help = 2131234994;
        public static int motorola_dialer = 2131234995;
        public static int motorola_easy_prefix = 2131234996;
        public static int motorola_file_manager = 2131234997;
        public static int motorola_fm_radio = 2131234998;

        public static int motorola_gallery = 2131234999;
        public static int motorola_gallery_new = 2131235000;
        public static int motorola_migrate = 2131235001;
        public static int motorola_mods = 2131235002;
        public static int motorola_notifications = 2131235003;
        public static int motorola_prip = 2131235004;
        public static int motorola_sim_toolkit = 2131235005;

        public static int movahome = 2131235006;
        public static int move_to_ios = 2131235007;
        public static int moveinsync = 2131235008;

        public static int movie_magnet = 2131235009;
        public static int moviebase = 2131235010;
        public static int movieplayer = 2131235011;

        public static int movilink = 2131235012;

        public static int moxy_icon = 2131235013;

        public static int mozilla_fenix = 2131235014;
        public static int mozilla_send = 2131235015;
        public static int mozilla_vpn = 2131235016;

        public static int mp3_cutter_and_ringtone_maker = 2131235017;

        public static int mp3_video_converter = 2131235018;

        public static int mparivahan = 2131235019;

        public static int mr_phone = 2131235020;
        public static int mrsool = 2131235021;

        public static int msdefender = 2131235022;
        public static int msl = 2131235023;

        public static int msn_news = 2131235024;
        public static int mt_manager = 2131235025;

        public static int mt_tickets = 2131235026;

        public static int mtn = 2131235027;

        public static int mtxx = 2131235065;
        public static int mudahmy = 2131235066;
        public static int mudras = 2131235067;
        public static int muj_albert = 2131235068;
        public static int muj_vlak = 2131235069;

        public static int mull = 2131235070;
        public static int mullvad_vpn = 2131235071;

        public static int multiple_accounts = 2131235072;

        public static int mupen64plus_fz = 2131235073;

        public static int musclebooster = 2131235074;
        public static int muse_dash = 2131235075;

        public static int musibook_music_charts = 2131235076;
        public static int music_center = 2131235078;
        public static int music_editor = 2131235079;

        public static int music_maker_jam = 2131235080;
        public static int music_memos = 2131235081;

        public static int music_note_identifier = 2131235082;

        public static int music_speed_changer = 2131235083;
        public static int music_tag_editor = 2131235084;
        public static int music_xmatch = 2131235085;
        public static int music = 2131235077;
        public static int musical_ly = 2131235086;
        public static int musicana = 2131235087;

        public static int musiccast = 2131235088;
        public static int musicman = 2131235089;
        public static int musicolet = 2131235090;
        public static int musify = 2131235091;
        public static int musiksuche = 2131235092;
        public static int muslim_pro = 2131235093;

        public static int muviz_edge = 2131235095;
        public static int muviz = 2131235094;

        public static int muzei = 2131235096;
        public static int mv_castplayer = 2131235098;
        public static int mvm_next = 2131235099;

        public static int mx_video_player = 2131235101;
        public static int mx_player = 2131235100;

        public static int my_account = 2131235102;
        public static int my_aia_sg = 2131235103;
        public static int my_airtel = 2131235104;

        public static int my_apk = 2131235105;

        public static int my_astro = 2131235106;

        public static int my_autogrill = 2131235107;

        public static int my_beeline = 2131235108;
        public static int my_boy = 2131235109;
        public static int my_bsnl = 2131235110;
        public static int my_cloud = 2131235111;
        public static int my_cofidis = 2131235112;
        public static int my_device = 2131235113;
        public static int my_diary = 2131235114;

        public static int my_docomo = 2131235115;
        public static int my_ee = 2131235116;

        public static int my_emoji_stickers = 2131235117;

        public static int my_familymart = 2131235118;

        public static int my_files = 2131235119;
        public static int my_firstmedia = 2131235120;
        public static int my_flow_self_care = 2131235121;
        public static int my_giffgaff = 2131235122;
        public static int my_idea = 2131235123;
        public static int my_iijmio = 2131235124;
        public static int my_indihome = 2131235125;
        public static int my_liberty_app = 2131235126;
        public static int my_moon_phase = 2131235127;
        public static int my_nifty = 2131235128;
        public static int my_oldboy = 2131235129;
        public static int my_orange_pl = 2131235131;

        public static int my_orange = 2131235130;
        public static int my_pub = 2131235132;
        public static int my_quest = 2131235133;

        public static int my_result = 2131235134;

        public static int my_sembcorp_power = 2131235135;
        public static int my_shaw = 2131235136;
        public static int my_singing_monsters = 2131235137;
        public static int my_spectrum = 2131235138;
        public static int my_sprint_rewards = 2131235140;
        public static int my_sprint = 2131235139;
        public static int my_starhub = 2131235141;
        public static int my_stocks_portfolio = 2131235142;
        public static int my_sun_life = 2131235143;
        public static int my_super_indo = 2131235144;
        public static int my_telus = 2131235145;

        public static int my_uwm_loan = 2131235146;

        public static int my_verizon_new = 2131235149;
        public static int my_verizon_alt = 2131235148;
        public static int my_verizon = 2131235147;
        public static int my_vodafone = 2131235150;
        public static int myandroidtools = 2131235151;
        public static int myanimelist = 2131235152;

        public static int myat_and_t = 2131235153;
        public static int mybayar_pdrm = 2131235154;

        public static int mybell = 2131235155;
        public static int myblock = 2131235156; /* 2131235156 */

        public static int mybyram = 2131235157;

        public static int mycamu_lite = 2131235158;

        public static int mycanal = 2131235159;
        public static int mycarecorner = 2131235160; /* 2131235160 */
        public static int mycghs_20 = 2131235161;
        public static int mychart = 2131235162;
        public static int mycicero = 2131235163;
        public static int mycigna = 2131235164;
        public static int mycollections = 2131235165; /* 2131235165 */
        public static int myconnect = 2131235166;

        public static int mycpf = 2131235167; /* 2131235167 */
    }

}
