/*
 * Holds a flat table of named int identifiers, one public static final field per name, with no
 * methods and no per-instance state. Callers read the fields directly. Most fields are
 * compile-time constants that the Java compiler copies into each class that reads them; info,
 * infoViewContainer and label are blank finals that get their values in the static block at the
 * end. The values rise strictly in declaration order, and that order is the ASCII order of the
 * names, so no two fields share a value. Nothing here maps a value back to its name.
 */
package app.ids;

/**
 * Declared final so no subclass can add or shadow fields. With no explicit constructor Java
 * supplies a public no-argument one, but an instance carries nothing, since every field is static.
 */
public final class ViewIds {
  /**
   * Upper-case names come first because every capital letter has a lower character code than every
   * lower-case letter, so BOTTOM_END holds the smallest value in the table.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * As a compile-time constant this value is copied into each class that reads it when that class
   * is compiled, so changing the number here leaves callers unchanged until they are recompiled
   * too.
   */
  public static final int BOTTOM_START = 2131296258;

  /**
   * No field holds 2131296259 through 2131296261, so code that walks a numeric range must not
   * expect every number in it to have a name here.
   */
  public static final int NO_DEBUG = 2131296262;

  public static final int SHOW_ALL = 2131296264;

  public static final int SHOW_PATH = 2131296265;

  public static final int SHOW_PROGRESS = 2131296266;

  public static final int TOP_END = 2131296268;

  public static final int TOP_START = 2131296269;

  public static final int accelerate = 2131296270;

  public static final int accessibility_action_clickable_span = 2131296272;

  /**
   * The 32 fields of this family, suffixes 0 to 31, are ordered as text rather than by number. _0
   * is 2131296273 and _1 is 2131296274, then _10 through _19 take 2131296275 to 2131296284, and _2
   * comes only after them. Computing an id as accessibility_custom_action_0 plus an index
   * therefore lands on the wrong field for any index above 1.
   */
  public static final int accessibility_custom_action_0 = 2131296273;

  public static final int accessibility_custom_action_1 = 2131296274;

  public static final int accessibility_custom_action_10 = 2131296275;

  public static final int accessibility_custom_action_11 = 2131296276;

  public static final int accessibility_custom_action_12 = 2131296277;

  public static final int accessibility_custom_action_13 = 2131296278;

  public static final int accessibility_custom_action_14 = 2131296279;

  public static final int accessibility_custom_action_15 = 2131296280;

  public static final int accessibility_custom_action_16 = 2131296281;

  public static final int accessibility_custom_action_17 = 2131296282;

  public static final int accessibility_custom_action_18 = 2131296283;

  public static final int accessibility_custom_action_19 = 2131296284;

  /**
   * Worked case of the text ordering: _2 follows _19 (2131296284), so it holds 2131296285. That is
   * ten above the 2131296275 that 2131296273 plus 2 would give, and 2131296275 is in fact _10.
   */
  public static final int accessibility_custom_action_2 = 2131296285;

  public static final int accessibility_custom_action_20 = 2131296286;

  public static final int accessibility_custom_action_21 = 2131296287;

  public static final int accessibility_custom_action_22 = 2131296288;

  public static final int accessibility_custom_action_23 = 2131296289;

  public static final int accessibility_custom_action_24 = 2131296290;

  public static final int accessibility_custom_action_25 = 2131296291;

  public static final int accessibility_custom_action_26 = 2131296292;

  public static final int accessibility_custom_action_27 = 2131296293;

  public static final int accessibility_custom_action_28 = 2131296294;

  public static final int accessibility_custom_action_29 = 2131296295;

  /**
   * _3 sorts after _29 and before _30, which puts it at 2131296296 between 2131296295 and
   * 2131296297.
   */
  public static final int accessibility_custom_action_3 = 2131296296;

  public static final int accessibility_custom_action_30 = 2131296297;

  public static final int accessibility_custom_action_31 = 2131296298;

  /**
   * From _4 to _9 the values run consecutively, 2131296299 to 2131296304, because no two-digit
   * suffix in the family sorts between any two of them.
   */
  public static final int accessibility_custom_action_4 = 2131296299;

  public static final int accessibility_custom_action_5 = 2131296300;

  public static final int accessibility_custom_action_6 = 2131296301;

  public static final int accessibility_custom_action_7 = 2131296302;

  public static final int accessibility_custom_action_8 = 2131296303;

  public static final int accessibility_custom_action_9 = 2131296304;

  /**
   * actionDown, actionDownUp and actionUp sort ahead of action_bar because a capital letter has a
   * lower character code than the underscore.
   */
  public static final int actionDown = 2131296306;

  public static final int actionDownUp = 2131296307;

  public static final int actionUp = 2131296308;

  public static final int action_bar = 2131296310;

  public static final int action_bar_activity_content = 2131296311;

  public static final int action_bar_container = 2131296312;

  public static final int action_bar_root = 2131296313;

  public static final int action_bar_spinner = 2131296314;

  public static final int action_bar_subtitle = 2131296315;

  public static final int action_bar_title = 2131296316;

  public static final int action_container = 2131296319;

  public static final int action_context_bar = 2131296320;

  public static final int action_divider = 2131296322;

  public static final int action_image = 2131296323;

  public static final int action_menu_divider = 2131296324;

  public static final int action_menu_presenter = 2131296325;

  public static final int action_mode_bar = 2131296326;

  public static final int action_mode_bar_stub = 2131296327;

  public static final int action_mode_close_button = 2131296328;

  public static final int action_text = 2131296330;

  public static final int actions = 2131296331;

  public static final int activity_chooser_view_content = 2131296333;

  /**
   * add is 2131296334 and alertTitle is 2131296344; the nine numbers between them belong to no
   * field here.
   */
  public static final int add = 2131296334;

  public static final int alertTitle = 2131296344;

  public static final int aligned = 2131296345;

  public static final int allStates = 2131296347;

  public static final int alwaysFillLast = 2131296349;

  public static final int animateToEnd = 2131296351;

  public static final int animateToStart = 2131296352;

  public static final int antiClockwise = 2131296353;

  public static final int anticipate = 2131296354;

  public static final int arc = 2131296356;

  public static final int arimo = 2131296357;

  public static final int asConfigured = 2131296358;

  public static final int async = 2131296359;

  /**
   * auto is seven above async (2131296359), leaving six numbers with no field between them.
   */
  public static final int auto = 2131296366;

  public static final int autoComplete = 2131296367;

  public static final int autoCompleteToEnd = 2131296368;

  public static final int autoCompleteToStart = 2131296369;

  public static final int barrier = 2131296376;

  public static final int baseline = 2131296377;

  public static final int below_amount_textView = 2131296380;

  public static final int bestChoice = 2131296381;

  public static final int black = 2131296382;

  public static final int blocking = 2131296383;

  public static final int body = 2131296384;

  public static final int bold = 2131296385;

  public static final int bottom = 2131296386;

  public static final int bounce = 2131296388;

  /**
   * button0 to button9 are consecutive, 2131296392 to 2131296401, because single-digit suffixes
   * sort in numeric order. buttonPanel follows this run and precedes button_0, since P sorts after
   * the digits and before the underscore.
   */
  public static final int button0 = 2131296392;

  public static final int button1 = 2131296393;

  public static final int button2 = 2131296394;

  public static final int button3 = 2131296395;

  public static final int button4 = 2131296396;

  public static final int button5 = 2131296397;

  public static final int button6 = 2131296398;

  public static final int button7 = 2131296399;

  public static final int button8 = 2131296400;

  public static final int button9 = 2131296401;

  public static final int buttonPanel = 2131296402;

  /**
   * The button_0 to button_9 run is also consecutive, 2131296403 to 2131296412, so 2131296403 plus
   * a digit from 0 to 9 gives the matching field. That holds only while the run has no two-digit
   * suffix, unlike the accessibility_custom_action family.
   */
  public static final int button_0 = 2131296403;

  public static final int button_1 = 2131296404;

  public static final int button_2 = 2131296405;

  public static final int button_3 = 2131296406;

  public static final int button_4 = 2131296407;

  public static final int button_5 = 2131296408;

  public static final int button_6 = 2131296409;

  public static final int button_7 = 2131296410;

  public static final int button_8 = 2131296411;

  public static final int button_9 = 2131296412;

  public static final int button_c = 2131296413;

  public static final int button_cancel = 2131296414;

  public static final int button_confirm = 2131296415;

  public static final int button_confirm2 = 2131296416;

  public static final int button_dot = 2131296417;

  public static final int button_ok = 2131296418;

  /**
   * buttonc and button_c are separate fields that differ only by the underscore, holding
   * 2131296419 and 2131296413 respectively.
   */
  public static final int buttonc = 2131296419;

  public static final int buttonsContainer = 2131296420;

  public static final int buttons_layout = 2131296421;

  public static final int cancel_button = 2131296424;

  public static final int carryVelocity = 2131296427;

  public static final int center = 2131296430;

  public static final int chain = 2131296433;

  public static final int checkbox = 2131296450;

  public static final int checked = 2131296451;

  public static final int child_container = 2131296452;

  public static final int chip = 2131296453;

  /**
   * chip, chip1, chip2, chip3 and chip_group occupy one unbroken block, 2131296453 to 2131296457.
   */
  public static final int chip1 = 2131296454;

  public static final int chip2 = 2131296455;

  public static final int chip3 = 2131296456;

  public static final int chip_group = 2131296457;

  public static final int chronometer = 2131296458;

  public static final int circle_center = 2131296459;

  public static final int clearImage = 2131296461;

  public static final int clear_text = 2131296463;

  public static final int clockwise = 2131296469;

  public static final int closest = 2131296472;

  public static final int common_progress_button_progress = 2131296478;

  public static final int confirm_button = 2131296491;

  public static final int constraint = 2131296492;

  public static final int container = 2131296494;

  public static final int content = 2131296502;

  public static final int contentPanel = 2131296503;

  public static final int contiguous = 2131296504;

  public static final int continuousVelocity = 2131296505;

  public static final int coordinator = 2131296512;

  public static final int cos = 2131296513;

  public static final int counterclockwise = 2131296514;

  public static final int create_client_view = 2131296516;

  public static final int currentState = 2131296519;

  public static final int custom = 2131296520;

  public static final int customPanel = 2131296521;

  public static final int cut = 2131296522;

  public static final int dateContainer = 2131296524;

  public static final int dateLabel = 2131296525;

  public static final int dateLabelInfo = 2131296526;

  public static final int date_picker = 2131296527;

  public static final int date_picker_actions = 2131296528;

  public static final int decelerate = 2131296529;

  public static final int decelerateAndComplete = 2131296530;

  public static final int decor_content_parent = 2131296531;

  public static final int default_activity_button = 2131296533;

  public static final int deltaRelative = 2131296538;

  public static final int description_view = 2131296541;

  public static final int design_bottom_sheet = 2131296542;

  public static final int design_menu_item_action_area = 2131296543;

  public static final int design_menu_item_action_area_stub = 2131296544;

  public static final int design_menu_item_text = 2131296545;

  public static final int design_navigation_view = 2131296546;

  public static final int dialog_button = 2131296548;

  public static final int disjoint = 2131296557;

  public static final int down = 2131296562;

  /**
   * The eight drag fields take 2131296563 to 2131296570 in name order, so dragAnticlockwise is
   * first and dragUp is last.
   */
  public static final int dragAnticlockwise = 2131296563;

  public static final int dragClockwise = 2131296564;

  public static final int dragDown = 2131296565;

  public static final int dragEnd = 2131296566;

  public static final int dragLeft = 2131296567;

  public static final int dragRight = 2131296568;

  public static final int dragStart = 2131296569;

  public static final int dragUp = 2131296570;

  public static final int dropdown_menu = 2131296577;

  public static final int easeIn = 2131296578;

  public static final int easeInOut = 2131296579;

  public static final int easeOut = 2131296580;

  public static final int east = 2131296581;

  /**
   * editText, editText_input and edit_query are three distinct fields, 2131296582 to 2131296584;
   * the capital T of editText sorts before the underscore of edit_query.
   */
  public static final int editText = 2131296582;

  public static final int editText_input = 2131296583;

  public static final int edit_query = 2131296584;

  public static final int elastic = 2131296585;

  public static final int end = 2131296591;

  public static final int endToStart = 2131296592;

  /**
   * expand_activities_button precedes expanded_menu because the underscore has a lower character
   * code than the lower-case e.
   */
  public static final int expand_activities_button = 2131296609;

  public static final int expanded_menu = 2131296612;

  public static final int extra_bold = 2131296614;

  public static final int fade = 2131296615;

  public static final int fill = 2131296616;

  public static final int fillToParentWidth = 2131296617;

  public static final int filled = 2131296620;

  public static final int fixed = 2131296623;

  public static final int flip = 2131296627;

  public static final int floating = 2131296628;

  public static final int forever = 2131296629;

  public static final int fragment_container_view_tag = 2131296631;

  public static final int frameLayout2 = 2131296632;

  public static final int frost = 2131296633;

  public static final int ghost_view = 2131296642;

  public static final int ghost_view_holder = 2131296643;

  public static final int gone = 2131296644;

  public static final int group_divider = 2131296647;

  public static final int guideline = 2131296650;

  public static final int header_container = 2131296651;

  public static final int header_title = 2131296652;

  public static final int header_value = 2131296653;

  public static final int height = 2131296654;

  public static final int home = 2131296656;

  public static final int honorRequest = 2131296659;

  public static final int horizontal = 2131296660;

  public static final int horizontal_only = 2131296661;

  public static final int icon = 2131296663;

  public static final int icon_group = 2131296668;

  public static final int ignore = 2131296671;

  public static final int ignoreRequest = 2131296672;

  public static final int image = 2131296673;

  public static final int immediateStop = 2131296674;

  /**
   * Between included (2131296679) and inputInfoLabel (2131296684) lie the two values that the
   * static block gives to info and infoViewContainer.
   */
  public static final int included = 2131296679;

  /**
   * This is a blank final with no initializer, so the compiler requires the static block to assign
   * it exactly once. Because it is not a constant expression, it cannot label a case in a switch,
   * and each read goes through the field at run time instead of being copied into the caller.
   */
  public static final int info;

  /**
   * Like info, this field gets its value only when the class is initialized. A read from another
   * class triggers that initialization, whereas reading a constant field does not.
   */
  public static final int infoViewContainer;

  public static final int inputInfoLabel = 2131296684;

  public static final int invisible = 2131296761;

  public static final int inward = 2131296762;

  public static final int italic = 2131296763;

  public static final int item_click_support = 2131296764;

  public static final int item_touch_helper_previous_elevation = 2131296765;

  public static final int jumpToEnd = 2131296766;

  public static final int jumpToStart = 2131296767;

  public static final int keyboard_view = 2131296768;

  /**
   * Also a blank final set in the static block. Its value fills the slot between keyboard_view and
   * labeled, which keeps the whole table in ascending order.
   */
  public static final int label;

  public static final int labeled = 2131296770;

  public static final int layout = 2131296776;

  public static final int left = 2131296777;

  public static final int leftToRight = 2131296778;

  public static final int light = 2131296780;

  /**
   * line1 and line3 hold adjacent values, 2131296785 and 2131296786, so the digit in a name does
   * not predict its value.
   */
  public static final int line1 = 2131296785;

  public static final int line3 = 2131296786;

  public static final int linear = 2131296787;

  public static final int listMode = 2131296794;

  public static final int list_item = 2131296795;

  public static final int masked = 2131296811;

  public static final int match_constraint = 2131296812;

  public static final int match_parent = 2131296813;

  /**
   * The material_ fields run without a gap from 2131296814 to 2131296832. They are ordered by full
   * name, so material_hour_text_input precedes material_hour_tv, which precedes material_label.
   */
  public static final int material_clock_display = 2131296814;

  public static final int material_clock_face = 2131296815;

  public static final int material_clock_hand = 2131296816;

  public static final int material_clock_period_am_button = 2131296817;

  public static final int material_clock_period_pm_button = 2131296818;

  public static final int material_clock_period_toggle = 2131296819;

  public static final int material_hour_text_input = 2131296820;

  public static final int material_hour_tv = 2131296821;

  public static final int material_label = 2131296822;

  public static final int material_minute_text_input = 2131296823;

  public static final int material_minute_tv = 2131296824;

  public static final int material_textinput_timepicker = 2131296825;

  public static final int material_timepicker_cancel_button = 2131296826;

  public static final int material_timepicker_container = 2131296827;

  public static final int material_timepicker_edit_text = 2131296828;

  public static final int material_timepicker_mode_button = 2131296829;

  public static final int material_timepicker_ok_button = 2131296830;

  public static final int material_timepicker_view = 2131296831;

  public static final int material_value_index = 2131296832;

  public static final int medium = 2131296833;

  public static final int message = 2131296835;

  public static final int middle = 2131296839;

  public static final int mini = 2131296840;

  public static final int month_grid = 2131296842;

  public static final int month_navigation_bar = 2131296843;

  public static final int month_navigation_fragment_toggle = 2131296844;

  public static final int month_navigation_next = 2131296845;

  public static final int month_navigation_previous = 2131296846;

  public static final int month_title = 2131296847;

  public static final int montserrat = 2131296848;

  public static final int motion_base = 2131296849;

  public static final int ms_sans = 2131296850;

  /**
   * The mtrl_ fields from here to mtrl_view_tag_bottom_padding take 23 consecutive values,
   * 2131296851 to 2131296873.
   */
  public static final int mtrl_anchor_parent = 2131296851;

  public static final int mtrl_calendar_day_selector_frame = 2131296852;

  public static final int mtrl_calendar_days_of_week = 2131296853;

  public static final int mtrl_calendar_frame = 2131296854;

  public static final int mtrl_calendar_main_pane = 2131296855;

  public static final int mtrl_calendar_months = 2131296856;

  public static final int mtrl_calendar_selection_frame = 2131296857;

  public static final int mtrl_calendar_text_input_frame = 2131296858;

  public static final int mtrl_calendar_year_selector_frame = 2131296859;

  public static final int mtrl_card_checked_layer_id = 2131296860;

  public static final int mtrl_child_content_container = 2131296861;

  public static final int mtrl_internal_children_alpha_tag = 2131296862;

  public static final int mtrl_motion_snapshot_view = 2131296863;

  public static final int mtrl_picker_fullscreen = 2131296864;

  public static final int mtrl_picker_header = 2131296865;

  public static final int mtrl_picker_header_selection_text = 2131296866;

  public static final int mtrl_picker_header_title_and_selection = 2131296867;

  public static final int mtrl_picker_header_toggle = 2131296868;

  public static final int mtrl_picker_text_input_date = 2131296869;

  public static final int mtrl_picker_text_input_range_end = 2131296870;

  public static final int mtrl_picker_text_input_range_start = 2131296871;

  public static final int mtrl_picker_title_text = 2131296872;

  public static final int mtrl_view_tag_bottom_padding = 2131296873;

  public static final int multiply = 2131296875;

  public static final int navigation_bar_item_icon_view = 2131296879;

  public static final int navigation_bar_item_labels_group = 2131296880;

  public static final int navigation_bar_item_large_label_view = 2131296881;

  public static final int navigation_bar_item_small_label_view = 2131296882;

  public static final int navigation_header_container = 2131296884;

  public static final int neverCompleteToEnd = 2131296888;

  public static final int neverCompleteToStart = 2131296889;

  /**
   * noState sorts before none because capital S precedes lower-case n, which gives noState
   * 2131296900 and none 2131296901.
   */
  public static final int noState = 2131296900;

  public static final int none = 2131296901;

  public static final int normal = 2131296902;

  public static final int north = 2131296903;

  public static final int notification_background = 2131296908;

  public static final int notification_main_column = 2131296909;

  public static final int notification_main_column_container = 2131296910;

  public static final int off = 2131296914;

  public static final int on = 2131296916;

  public static final int outline = 2131296926;

  public static final int outward = 2131296927;

  public static final int overshoot = 2131296928;

  public static final int packed = 2131296929;

  public static final int parallax = 2131296930;

  public static final int parent = 2131296931;

  public static final int parentPanel = 2131296932;

  public static final int parentRelative = 2131296933;

  public static final int parent_matrix = 2131296934;

  public static final int password_toggle = 2131296937;

  public static final int path = 2131296938;

  public static final int pathRelative = 2131296939;

  public static final int percent = 2131296946;

  public static final int pickButton = 2131296954;

  public static final int pin = 2131296961;

  public static final int position = 2131296965;

  public static final int postLayout = 2131296966;

  public static final int progress_circular = 2131296981;

  public static final int progress_horizontal = 2131296982;

  public static final int radio = 2131296985;

  public static final int rectangles = 2131296999;

  public static final int regular = 2131297000;

  public static final int reverseSawtooth = 2131297005;

  public static final int right = 2131297006;

  public static final int rightToLeft = 2131297007;

  public static final int right_icon = 2131297008;

  public static final int right_side = 2131297009;

  public static final int roboto = 2131297010;

  public static final int root = 2131297012;

  public static final int rounded = 2131297014;

  public static final int row_index_key = 2131297016;

  public static final int rubik = 2131297018;

  public static final int save_non_transition_alpha = 2131297022;

  public static final int save_overlay_view = 2131297023;

  public static final int sawtooth = 2131297024;

  public static final int scale = 2131297025;

  public static final int screen = 2131297026;

  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable because their
   * capital letters sort ahead of the lower-case a.
   */
  public static final int scrollIndicatorDown = 2131297028;

  public static final int scrollIndicatorUp = 2131297029;

  public static final int scrollView = 2131297030;

  public static final int scrollable = 2131297032;

  /**
   * The ten search_ fields run consecutively from 2131297034 to 2131297043.
   */
  public static final int search_badge = 2131297034;

  public static final int search_bar = 2131297035;

  public static final int search_button = 2131297036;

  public static final int search_close_btn = 2131297037;

  public static final int search_edit_frame = 2131297038;

  public static final int search_go_btn = 2131297039;

  public static final int search_mag_icon = 2131297040;

  public static final int search_plate = 2131297041;

  public static final int search_src_text = 2131297042;

  public static final int search_voice_btn = 2131297043;

  public static final int select_dialog_listview = 2131297045;

  /**
   * select_dialog_listview, selectableListView, selected and selection_type are four distinct
   * fields in that order, 2131297045 to 2131297048. The underscore sorts before a, a before e, and
   * e before i.
   */
  public static final int selectableListView = 2131297046;

  public static final int selected = 2131297047;

  public static final int selection_type = 2131297048;

  public static final int semi_bold = 2131297049;

  public static final int sharedValueSet = 2131297058;

  public static final int sharedValueUnset = 2131297059;

  public static final int shortcut = 2131297064;

  public static final int sin = 2131297069;

  public static final int skipped = 2131297071;

  public static final int slide = 2131297072;

  public static final int snackbar_action = 2131297073;

  public static final int snackbar_text = 2131297074;

  public static final int south = 2131297080;

  public static final int spacer = 2131297084;

  public static final int special_effects_controller_view_tag = 2131297085;

  public static final int spline = 2131297086;

  public static final int split_action_bar = 2131297087;

  public static final int spread = 2131297088;

  public static final int spread_inside = 2131297089;

  public static final int spring = 2131297090;

  public static final int square = 2131297091;

  public static final int src_atop = 2131297092;

  public static final int src_in = 2131297093;

  public static final int src_over = 2131297094;

  public static final int standard = 2131297095;

  public static final int start = 2131297096;

  public static final int startHorizontal = 2131297097;

  public static final int startToEnd = 2131297099;

  public static final int startVertical = 2131297100;

  public static final int staticLayout = 2131297101;

  public static final int staticPostLayout = 2131297102;

  public static final int stop = 2131297108;

  public static final int stretch = 2131297110;

  public static final int submenuarrow = 2131297111;

  public static final int submit_area = 2131297113;

  public static final int tabMode = 2131297117;

  /**
   * The thirteen tag_ fields occupy 2131297118 to 2131297130 without a gap.
   */
  public static final int tag_accessibility_actions = 2131297118;

  public static final int tag_accessibility_clickable_spans = 2131297119;

  public static final int tag_accessibility_heading = 2131297120;

  public static final int tag_accessibility_pane_title = 2131297121;

  public static final int tag_on_apply_window_listener = 2131297122;

  public static final int tag_on_receive_content_listener = 2131297123;

  public static final int tag_on_receive_content_mime_types = 2131297124;

  public static final int tag_screen_reader_focusable = 2131297125;

  public static final int tag_state_description = 2131297126;

  public static final int tag_transition_group = 2131297127;

  public static final int tag_unhandled_key_event_manager = 2131297128;

  public static final int tag_unhandled_key_listeners = 2131297129;

  public static final int tag_window_insets_animation_callback = 2131297130;

  public static final int test_checkbox_android_button_tint = 2131297137;

  public static final int test_checkbox_app_button_tint = 2131297138;

  public static final int test_radiobutton_android_button_tint = 2131297139;

  public static final int test_radiobutton_app_button_tint = 2131297140;

  /**
   * text, text2, textSpacerNoButtons and textSpacerNoTitle come before the textView_ fields and
   * text_input_ fields. The textinput_ fields follow all of these because the underscore sorts
   * before the lower-case i.
   */
  public static final int text = 2131297141;

  public static final int text2 = 2131297142;

  public static final int textSpacerNoButtons = 2131297144;

  public static final int textSpacerNoTitle = 2131297145;

  public static final int textView_code = 2131297148;

  public static final int textView_header = 2131297149;

  public static final int textView_message = 2131297150;

  public static final int textView_title = 2131297151;

  public static final int text_input_end_icon = 2131297152;

  public static final int text_input_error_icon = 2131297153;

  public static final int text_input_start_icon = 2131297154;

  public static final int textinput_counter = 2131297155;

  public static final int textinput_error = 2131297156;

  public static final int textinput_helper_text = 2131297157;

  public static final int textinput_placeholder = 2131297158;

  public static final int textinput_prefix_text = 2131297159;

  public static final int textinput_suffix_text = 2131297160;

  /**
   * time is 2131297162 and timeContainer is 2131297172; no field here holds any of the nine
   * numbers between them.
   */
  public static final int time = 2131297162;

  public static final int timeContainer = 2131297172;

  public static final int timeLabel = 2131297173;

  public static final int timeLabelInfo = 2131297174;

  public static final int time_picker = 2131297175;

  public static final int title = 2131297176;

  public static final int titleDividerNoCustom = 2131297177;

  public static final int titleLabel = 2131297179;

  public static final int title_template = 2131297181;

  public static final int toolbar = 2131297183;

  public static final int top = 2131297188;

  public static final int topPanel = 2131297189;

  public static final int touch_outside = 2131297192;

  public static final int transition_current_scene = 2131297196;

  public static final int transition_layout_save = 2131297197;

  public static final int transition_position = 2131297198;

  public static final int transition_scene_layoutid_cache = 2131297199;

  public static final int transition_transform = 2131297200;

  public static final int triangle = 2131297201;

  public static final int unchecked = 2131297206;

  public static final int uniform = 2131297207;

  public static final int unlabeled = 2131297208;

  public static final int up = 2131297209;

  public static final int valueContainer = 2131297215;

  public static final int vertical = 2131297220;

  public static final int vertical_only = 2131297221;

  public static final int view_offset_helper = 2131297224;

  public static final int view_transition = 2131297225;

  /**
   * The three view_tree_ fields hold consecutive values, 2131297226 to 2131297228.
   */
  public static final int view_tree_lifecycle_owner = 2131297226;

  public static final int view_tree_saved_state_registry_owner = 2131297227;

  public static final int view_tree_view_model_store_owner = 2131297228;

  public static final int visible = 2131297229;

  public static final int visible_removing_fragment_view_tag = 2131297230;

  public static final int west = 2131297232;

  public static final int width = 2131297234;

  public static final int withinBounds = 2131297236;

  public static final int wrap = 2131297237;

  public static final int wrap_content = 2131297238;

  public static final int wrap_content_constrained = 2131297239;

  public static final int x_left = 2131297241;

  public static final int x_right = 2131297242;

  public static final int zero_corner_chip = 2131297244;

  /**
   * zillaSlab holds 2131297245, the largest value in the table, because its name sorts last.
   */
  public static final int zillaSlab = 2131297245;

  static {
    // The static initializer runs once, when the class is first initialized, and assigns the three
    // blank finals. Each number keeps its field in the same ascending order as the constant
    // fields, so a new value here must not equal a neighbour's.
    info = 2131296680;
    // 2131296682 sits between info (2131296680) and inputInfoLabel (2131296684). Assigning this
    // field a second time, or not at all, is a compile error for a static final declared without
    // an initializer.
    infoViewContainer = 2131296682;
    // 2131296769 falls between keyboard_view (2131296768) and labeled (2131296770).
    label = 2131296769;
  }
}
