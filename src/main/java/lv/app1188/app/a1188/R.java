package lv.app1188.app.a1188;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int schedule_list_item_animator = 0x7f02000a;

        private animator() {
        }
    }

    public static final class attr {
        public static int buttonBackgroundColor = 0x7f030053;
        public static int buttonTextColor = 0x7f03005f;
        public static int textBackgroundColor = 0x7f030206;
        public static int textColor = 0x7f030207;
        public static int textSize = 0x7f03020c;

        private attr() {
        }
    }

    public static final class color {
        public static int bottom_nav_color = 0x7f050020;
        public static int bus_background_color = 0x7f05002b;
        public static int colorAccent = 0x7f050032;
        public static int colorDay = 0x7f050033;
        public static int colorPrimary = 0x7f050034;
        public static int colorPrimaryDark = 0x7f050035;
        public static int companyIconColor = 0x7f050041;
        public static int companyPayer = 0x7f050042;
        public static int gray = 0x7f050058;
        public static int light_gray = 0x7f05005b;
        public static int orange = 0x7f050085;
        public static int orange_link_color = 0x7f050086;
        public static int route_disabled_color = 0x7f050091;
        public static int route_enabled_color = 0x7f050092;
        public static int schedule_hours_text_color = 0x7f050093;
        public static int separator_line_gray = 0x7f050098;
        public static int stroke_gray = 0x7f050099;
        public static int subtitle_dark_gray = 0x7f05009a;
        public static int tabTextLight = 0x7f0500a1;
        public static int tag_color = 0x7f0500a2;
        public static int title_dark = 0x7f0500a3;
        public static int tram_background_color = 0x7f0500a6;
        public static int trol_background_color = 0x7f0500a7;
        public static int white = 0x7f0500a8;

        private color() {
        }
    }

    public static final class dimen {
        public static int map_dot_marker_size = 0x7f060092;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_left = 0x7f07005f;
        public static int arrow_right = 0x7f070060;
        public static int background = 0x7f070063;
        public static int baseline_delete_outline_24 = 0x7f070064;
        public static int baseline_delete_outline_black_18 = 0x7f070065;
        public static int baseline_delete_outline_black_24 = 0x7f070066;
        public static int baseline_delete_outline_black_36 = 0x7f070067;
        public static int baseline_delete_outline_black_48 = 0x7f070068;
        public static int baseline_search_24 = 0x7f070069;
        public static int baseline_search_white_18 = 0x7f07006a;
        public static int baseline_search_white_24 = 0x7f07006b;
        public static int baseline_search_white_36 = 0x7f07006c;
        public static int baseline_search_white_48 = 0x7f07006d;
        public static int baseline_star_border_24 = 0x7f07006e;
        public static int baseline_star_border_white_18 = 0x7f07006f;
        public static int baseline_star_border_white_24 = 0x7f070070;
        public static int baseline_star_border_white_36 = 0x7f070071;
        public static int baseline_star_border_white_48 = 0x7f070072;
        public static int bottom_corners_round_only = 0x7f070073;
        public static int bottom_corners_round_orange = 0x7f070074;
        public static int bus = 0x7f070075;
        public static int catalog_test_bg = 0x7f070076;
        public static int categories_background_gradient = 0x7f070077;
        public static int circle_shape = 0x7f070078;
        public static int circle_shape_inactive = 0x7f070079;
        public static int drop_shadow = 0x7f070093;
        public static int gradient = 0x7f070096;
        public static int ic_1188 = 0x7f070097;
        public static int ic_arrow_left = 0x7f070098;
        public static int ic_arrow_left_disabled = 0x7f070099;
        public static int ic_arrow_right = 0x7f07009a;
        public static int ic_arrow_right_disabled = 0x7f07009b;
        public static int ic_book = 0x7f07009c;
        public static int ic_call = 0x7f07009d;
        public static int ic_catalog = 0x7f07009e;
        public static int ic_checkbox = 0x7f07009f;
        public static int ic_events = 0x7f0700a0;
        public static int ic_favorite = 0x7f0700a1;
        public static int ic_launcher_background = 0x7f0700a2;
        public static int ic_location = 0x7f0700a3;
        public static int ic_logo_spice_white_titlebar = 0x7f0700a4;
        public static int ic_map_marker = 0x7f0700a5;
        public static int ic_marker = 0x7f0700a6;
        public static int ic_mobilly = 0x7f0700a7;
        public static int ic_pv = 0x7f0700ab;
        public static int ic_route = 0x7f0700ac;
        public static int ic_schedule_location = 0x7f0700ad;
        public static int ic_schedule_price = 0x7f0700ae;
        public static int ic_schedule_time = 0x7f0700af;
        public static int ic_settings = 0x7f0700b0;
        public static int ic_suggestions = 0x7f0700b1;
        public static int ic_traffic = 0x7f0700b2;
        public static int ic_transport_switch_disabled = 0x7f0700b3;
        public static int ic_transport_switch_enabled = 0x7f0700b4;
        public static int iconauto = 0x7f0700b5;
        public static int iconbeauty = 0x7f0700b6;
        public static int iconeat = 0x7f0700b7;
        public static int iconeur = 0x7f0700b8;
        public static int iconfun = 0x7f0700b9;
        public static int icongov = 0x7f0700ba;
        public static int iconlaw = 0x7f0700bb;
        public static int iconmunicipal = 0x7f0700bc;
        public static int iconother = 0x7f0700bd;
        public static int iconpaint = 0x7f0700be;
        public static int iconpet = 0x7f0700bf;
        public static int iconschool = 0x7f0700c0;
        public static int iconshop = 0x7f0700c1;
        public static int iconsleep = 0x7f0700c2;
        public static int icontaxi = 0x7f0700c3;
        public static int maps_stop_item = 0x7f0700c4;
        public static int pv_buy_button_background = 0x7f0700d6;
        public static int round_corner_background = 0x7f0700d7;
        public static int rounded_textview = 0x7f0700d8;
        public static int rounded_textview_inactive = 0x7f0700d9;
        public static int schedule_item_background = 0x7f0700da;
        public static int schedule_item_background_active = 0x7f0700db;
        public static int scrim = 0x7f0700dc;
        public static int shadow_top_to_bottom = 0x7f0700dd;
        public static int splash = 0x7f0700de;
        public static int splash_background = 0x7f0700df;
        public static int stop_item_circle = 0x7f0700e0;
        public static int stop_item_line_color = 0x7f0700e1;
        public static int stop_item_text_color = 0x7f0700e2;
        public static int stroke = 0x7f0700e3;
        public static int suggestion_placeholder_large = 0x7f0700e4;
        public static int suggestion_placeholder_regular = 0x7f0700e5;
        public static int taxi = 0x7f0700e6;
        public static int train = 0x7f0700e9;
        public static int tram = 0x7f0700ea;
        public static int transport_switch_icon = 0x7f0700eb;
        public static int trol = 0x7f0700ec;
        public static int tvd = 0x7f0700ed;
        public static int vertical_line_gradient = 0x7f0700ee;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_favorites = 0x7f080032;
        public static int action_search = 0x7f080039;
        public static int actionbar_favorites_button = 0x7f08003b;
        public static int activityIndicator = 0x7f08003d;
        public static int adManagerAdView = 0x7f08003f;
        public static int address = 0x7f080041;
        public static int appBarLayout = 0x7f080048;
        public static int appBarWrap = 0x7f080049;
        public static int appbar = 0x7f08004a;
        public static int arrivalTimeTextView = 0x7f08004b;
        public static int bottomLine = 0x7f080052;
        public static int btnNext = 0x7f080058;
        public static int btnPrevious = 0x7f080059;
        public static int buyMobillyTicketView = 0x7f08005b;
        public static int buyPVTicketView = 0x7f08005c;
        public static int catalog = 0x7f08005e;
        public static int catalog_favorite_buttontext = 0x7f08005f;
        public static int categoriesList = 0x7f080060;
        public static int citySpinner = 0x7f080067;
        public static int collapsing_toolbar = 0x7f08006b;
        public static int companyInternalView = 0x7f08006c;
        public static int contentView = 0x7f080070;
        public static int costTextView = 0x7f080072;
        public static int cviewpager = 0x7f080075;
        public static int datePickerLayout = 0x7f080078;
        public static int datePickerTextView = 0x7f080079;
        public static int day = 0x7f08007a;
        public static int departureTimeTextView = 0x7f08007d;
        public static int descriptionDetailsLabel = 0x7f08007e;
        public static int descriptionTitleLabel = 0x7f08007f;
        public static int distance = 0x7f080089;
        public static int durationTextView = 0x7f08008a;
        public static int emptyView = 0x7f08008c;
        public static int etNavigation = 0x7f080091;
        public static int etSearchPlace = 0x7f080092;
        public static int expendablePart = 0x7f080096;
        public static int extraInfoBlock = 0x7f080097;
        public static int extraInfoBlockAddress = 0x7f080098;
        public static int extraInfoBlockDistance = 0x7f080099;
        public static int extraInfoBlockTitle = 0x7f08009a;
        public static int fav_delete = 0x7f08009b;
        public static int favoritesList = 0x7f08009c;
        public static int fragment_container = 0x7f0800a3;
        public static int fromEditText = 0x7f0800a4;
        public static int fromTextView = 0x7f0800a5;
        public static int gallery_img = 0x7f0800a6;
        public static int glideLicense = 0x7f0800a8;
        public static int glideTitle = 0x7f0800a9;
        public static int gsonLicense = 0x7f0800ae;
        public static int gsonTitle = 0x7f0800af;
        public static int header = 0x7f0800b0;
        public static int headerTextView = 0x7f0800b1;
        public static int hourTextView = 0x7f0800b4;
        public static int i_backup = 0x7f0800b6;
        public static int i_empty = 0x7f0800b7;
        public static int i_face = 0x7f0800b8;
        public static int i_favor = 0x7f0800b9;
        public static int i_friends = 0x7f0800ba;
        public static int i_lamp = 0x7f0800bb;
        public static int i_music = 0x7f0800bc;
        public static int i_visibility = 0x7f0800bd;
        public static int i_weather = 0x7f0800be;
        public static int image = 0x7f0800c3;
        public static int imagegallery = 0x7f0800c4;
        public static int imgMyLocation = 0x7f0800c5;
        public static int importantNoteLayout = 0x7f0800c6;
        public static int importantNoteTextView = 0x7f0800c7;
        public static int info = 0x7f0800c8;
        public static int infoLayout = 0x7f0800c9;
        public static int infoPageAddressTextView = 0x7f0800ca;
        public static int infoPageCompanyTextView = 0x7f0800cb;
        public static int infoPageTitleTextView = 0x7f0800cc;
        public static int item1 = 0x7f0800cf;
        public static int item2 = 0x7f0800d0;
        public static int item3 = 0x7f0800d1;
        public static int item4 = 0x7f0800d2;
        public static int leftButton = 0x7f0800d8;
        public static int leftblock = 0x7f0800d9;
        public static int logo = 0x7f0800df;
        public static int logoContainer = 0x7f0800e0;
        public static int mRecyclerView = 0x7f0800e1;
        public static int mainImageView = 0x7f0800e2;
        public static int main_layout = 0x7f0800e3;
        public static int map = 0x7f0800e4;
        public static int mapView = 0x7f0800e5;
        public static int menu_add = 0x7f0800e8;
        public static int minuteTextView = 0x7f0800ec;
        public static int mobillyTextView = 0x7f0800ed;
        public static int moreButton = 0x7f0800ee;
        public static int my_toolbar = 0x7f0800f2;
        public static int navigation = 0x7f0800f3;
        public static int options = 0x7f080100;
        public static int photoTitle = 0x7f080108;
        public static int progressBar = 0x7f08010a;
        public static int progressBarTitle = 0x7f08010b;
        public static int progress_bar = 0x7f08010c;
        public static int providerLayout = 0x7f08010f;
        public static int providerTextView = 0x7f080110;
        public static int recyclerView = 0x7f080112;
        public static int retrofitLicense = 0x7f080113;
        public static int retrofitTitle = 0x7f080114;
        public static int rightButton = 0x7f080116;
        public static int routeNumberTextView = 0x7f080119;
        public static int routeTitleTextView = 0x7f08011a;
        public static int rw_working_hours = 0x7f08011b;
        public static int rxjavaLicense = 0x7f08011c;
        public static int rxjavaTitle = 0x7f08011d;
        public static int scrollView1 = 0x7f080127;
        public static int searchFieldsContainer = 0x7f080129;
        public static int searchRecyclerView = 0x7f08012a;
        public static int search_bar = 0x7f08012c;
        public static int secondsList = 0x7f080135;
        public static int separator = 0x7f080138;
        public static int settingsList = 0x7f080139;
        public static int settingsTitle = 0x7f08013a;
        public static int spinnerTitleTextView = 0x7f080145;
        public static int subtitle = 0x7f080152;
        public static int subtitleTextView = 0x7f080153;
        public static int suggestionDateTextView = 0x7f080154;
        public static int suggestionImage = 0x7f080155;
        public static int suggestionList = 0x7f080156;
        public static int suggestionTags = 0x7f080157;
        public static int suggestionTitle = 0x7f080158;
        public static int suggestionTitleTextView = 0x7f080159;
        public static int suggestionWebVideoView = 0x7f08015a;
        public static int suggestionWebView = 0x7f08015b;
        public static int suggestionsList = 0x7f08015c;
        public static int swipeToRefresh = 0x7f08015d;
        public static int switchButton = 0x7f08015e;
        public static int tabs_main = 0x7f080160;
        public static int time = 0x7f080179;
        public static int timeTextView = 0x7f08017a;
        public static int title = 0x7f08017b;
        public static int titleSpinner = 0x7f08017d;
        public static int titleTextView = 0x7f08017e;
        public static int toEditText = 0x7f080180;
        public static int toTextView = 0x7f080181;
        public static int topBar = 0x7f080183;
        public static int topLine = 0x7f080184;
        public static int traffic_fragment_container = 0x7f080187;
        public static int transport = 0x7f08018d;
        public static int transportImageView = 0x7f08018e;
        public static int transportTypeIcon = 0x7f08018f;
        public static int transportTypeTextView = 0x7f080190;
        public static int txtDate = 0x7f080191;
        public static int viewPager = 0x7f080196;
        public static int viewpager_main = 0x7f08019a;
        public static int wrap = 0x7f0801a0;
        public static int youtube_player_view = 0x7f0801a2;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_company_profile = 0x7f0b001c;
        public static int activity_favorites = 0x7f0b001d;
        public static int activity_favorites_no_data = 0x7f0b001e;
        public static int activity_imageview = 0x7f0b001f;
        public static int activity_main = 0x7f0b0020;
        public static int activity_route_tabs = 0x7f0b0021;
        public static int activity_suggestion_details = 0x7f0b0022;
        public static int activity_thirdpartylicences = 0x7f0b0023;
        public static int app_bar_layout_default = 0x7f0b0028;
        public static int app_bar_layout_search_view = 0x7f0b0029;
        public static int app_bar_layout_traffic_search_view = 0x7f0b002a;
        public static int company_profile_row = 0x7f0b002d;
        public static int date_switcher = 0x7f0b002f;
        public static int extra_option_view = 0x7f0b003e;
        public static int fragment_catalog_list = 0x7f0b003f;
        public static int fragment_catalog_tab__map = 0x7f0b0040;
        public static int fragment_events = 0x7f0b0041;
        public static int fragment_route_map = 0x7f0b0042;
        public static int fragment_route_stops = 0x7f0b0043;
        public static int fragment_route_times = 0x7f0b0044;
        public static int fragment_search_view = 0x7f0b0045;
        public static int fragment_settings = 0x7f0b0046;
        public static int fragment_suggestions = 0x7f0b0047;
        public static int fragment_transport = 0x7f0b0048;
        public static int fragment_transport_date_pager = 0x7f0b0049;
        public static int fragment_transport_search_results = 0x7f0b004a;
        public static int fragment_transport_search_view = 0x7f0b004b;
        public static int fragment_transport_type = 0x7f0b004c;
        public static int gallery_item = 0x7f0b004d;
        public static int gray_separator_line = 0x7f0b004e;
        public static int item_ad_view = 0x7f0b004f;
        public static int item_city_transport_item = 0x7f0b0050;
        public static int item_city_transport_picker = 0x7f0b0051;
        public static int item_route_stop = 0x7f0b0052;
        public static int item_route_stop_header = 0x7f0b0053;
        public static int item_route_time_header = 0x7f0b0054;
        public static int item_route_time_minute = 0x7f0b0055;
        public static int item_route_time_schedule = 0x7f0b0056;
        public static int item_route_time_subheader = 0x7f0b0057;
        public static int item_settings_regular = 0x7f0b0058;
        public static int item_suggestion_details_image = 0x7f0b0059;
        public static int item_suggestion_details_info_page = 0x7f0b005a;
        public static int item_suggestion_details_title = 0x7f0b005b;
        public static int item_suggestion_details_web_view = 0x7f0b005c;
        public static int item_suggestion_details_webvideo_view = 0x7f0b005d;
        public static int item_suggestion_details_youtube = 0x7f0b005e;
        public static int item_suggestion_large = 0x7f0b005f;
        public static int item_suggestion_regular = 0x7f0b0060;
        public static int item_transport_header = 0x7f0b0061;
        public static int item_transport_overview = 0x7f0b0062;
        public static int item_transport_schedule = 0x7f0b0063;
        public static int item_transport_type = 0x7f0b0064;
        public static int map_view = 0x7f0b0065;
        public static int progress_dialog = 0x7f0b0078;
        public static int row_categories = 0x7f0b0079;
        public static int row_categories_single_item = 0x7f0b007a;
        public static int rw_linear_layout_view = 0x7f0b007b;
        public static int spinner_list_item = 0x7f0b007f;
        public static int spinner_route_stop_item = 0x7f0b0080;
        public static int spinner_route_stop_title_item = 0x7f0b0081;
        public static int spinner_title_item = 0x7f0b0082;
        public static int tabs_and_viewpager = 0x7f0b0084;
        public static int test = 0x7f0b0085;
        public static int topbar_search_view = 0x7f0b0086;
        public static int topbar_traffic_search_view = 0x7f0b0087;
        public static int working_days_row = 0x7f0b0088;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_1188 = 0x7f0d0000;
        public static int ic_launcher = 0x7f0d0001;

        private mipmap() {
        }
    }

    public static final class anim {
        public static int in_from_left = 0x7f010011;
        public static int left_out = 0x7f010012;
        public static int out_to_right = 0x7f010013;
        public static int right_in = 0x7f010014;
        public static int bouncein = 0x7f01000c;

        private anim() {
        }
    }

    public static final class menu {
        public static int main_menu = 0x7f0c0000;
        public static int menu_navigation = 0x7f0c0001;
        public static int menu_navigation_center_fab = 0x7f0c0002;
        public static int menu_navigation_center_icon_only = 0x7f0c0003;
        public static int menu_navigation_selector = 0x7f0c0004;
        public static int menu_navigation_with_view_pager = 0x7f0c0005;
        public static int menu_with_favorites = 0x7f0c0006;
        public static int option_menu = 0x7f0c0007;
        public static int suggestions_menu = 0x7f0c0008;

        private menu() {
        }
    }

    public static final class string {
        public static int action_title_favorites = 0x7f0f0027;
        public static int action_title_subjects = 0x7f0f0028;
        public static int all_routes = 0x7f0f0029;
        public static int app_name = 0x7f0f002b;
        public static int bus_title = 0x7f0f002e;
        public static int buy_ticket = 0x7f0f002f;
        public static int catalog_add_to_fav = 0x7f0f0030;
        public static int catalog_book = 0x7f0f0031;
        public static int catalog_company_closed = 0x7f0f0032;
        public static int catalog_has_been_added_to_fav = 0x7f0f0033;
        public static int catalog_has_been_removed_from_fav = 0x7f0f0034;
        public static int catalog_make_call = 0x7f0f0035;
        public static int catalog_more_info = 0x7f0f0036;
        public static int catalog_my_location = 0x7f0f0037;
        public static int catalog_navigate = 0x7f0f0038;
        public static int catalog_nearest_tab = 0x7f0f0039;
        public static int catalog_nothing_found = 0x7f0f003a;
        public static int catalog_onmap_tab = 0x7f0f003b;
        public static int catalog_permission_snack = 0x7f0f003c;
        public static int catalog_photos = 0x7f0f003d;
        public static int catalog_remove_fav = 0x7f0f003e;
        public static int catalog_results = 0x7f0f003f;
        public static int catalog_suggested_tab = 0x7f0f0040;
        public static int catalog_what_search = 0x7f0f0041;
        public static int catalog_where_search = 0x7f0f0042;
        public static int clear_fav_description = 0x7f0f0045;
        public static int clear_fav_no = 0x7f0f0046;
        public static int clear_fav_title = 0x7f0f0047;
        public static int clear_fav_yes = 0x7f0f0048;
        public static int empty_text_fields_erorr = 0x7f0f005c;
        public static int favorites_delete_item_message = 0x7f0f0062;
        public static int favorites_delete_item_title = 0x7f0f0063;
        public static int favorites_no_fav_description = 0x7f0f0064;
        public static int favorites_no_fav_title = 0x7f0f0065;
        public static int favorites_title = 0x7f0f0066;
        public static int from = 0x7f0f0067;
        public static int holidays = 0x7f0f0069;
        public static int info_page_title = 0x7f0f006a;
        public static int network_error = 0x7f0f006f;
        public static int related_suggestions = 0x7f0f0080;
        public static int route_is_in_past_error = 0x7f0f0081;
        public static int route_map = 0x7f0f0082;
        public static int route_stops = 0x7f0f0083;
        public static int route_times = 0x7f0f0084;
        public static int settings_consents = 0x7f0f008d;
        public static int settings_header_app = 0x7f0f008e;
        public static int settings_header_lang = 0x7f0f008f;
        public static int settings_header_user = 0x7f0f0090;
        public static int settings_loading = 0x7f0f0091;
        public static int settings_name = 0x7f0f0092;
        public static int settings_privacy = 0x7f0f0093;
        public static int settings_term_of_use = 0x7f0f0094;
        public static int settings_third_party = 0x7f0f0095;
        public static int taxi_title = 0x7f0f0097;
        public static int title_catalog = 0x7f0f0098;
        public static int title_suggestion = 0x7f0f0099;
        public static int title_trafic = 0x7f0f009a;
        public static int to = 0x7f0f009b;
        public static int toast_google_maps_not_available = 0x7f0f009c;
        public static int today = 0x7f0f009d;
        public static int tomorrow = 0x7f0f009e;
        public static int train = 0x7f0f009f;
        public static int train_title = 0x7f0f00a0;
        public static int tram_title = 0x7f0f00a1;
        public static int transport_empty_screen_details = 0x7f0f00a2;
        public static int transport_empty_screen_title = 0x7f0f00a3;
        public static int trolly_title = 0x7f0f00a4;
        public static int working_days = 0x7f0f00a6;

        private string() {
        }
    }

    public static final class style {
        public static int ActionBar = 0x7f100000;
        public static int ActionBarSearch = 0x7f100001;
        public static int AppTheme = 0x7f100008;
        public static int CompanyProfile = 0x7f1000c8;
        public static int CustomActionBarTheme = 0x7f1000c9;
        public static int SplashTheme = 0x7f1000e9;
        public static int TabLayout = 0x7f1000ea;
        public static int text_color = 0x7f1001ff;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] DateSwitcher = {0x7f030053, 0x7f03005f, 0x7f030206, 0x7f030207, 0x7f03020c};
        public static int DateSwitcher_buttonBackgroundColor = 0;
        public static int DateSwitcher_buttonTextColor = 1;
        public static int DateSwitcher_textBackgroundColor = 2;
        public static int DateSwitcher_textColor = 3;
        public static int DateSwitcher_textSize = 4;

        private styleable() {
        }
    }
}
