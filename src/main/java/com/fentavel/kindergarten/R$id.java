/*
 * Defines a fixed table of named int constants and nothing else: no methods, no instance state, no
 * logic. Every value shares the upper half 0x7f09, and the lower half counts up by one in
 * declaration order. It runs from 0x0000 for ALT to 0x0303 for zoom, giving 772 distinct values.
 * Fields are ordered by the byte values of their names, so every name starting with an upper-case
 * letter comes before the lower-case ones. Each field is a static final int set from a literal, so
 * the compiler copies the value into any class that reads it, and the fields can serve as switch
 * case labels.
 */
package com.fentavel.kindergarten;

/**
 * The class holds only static members, so an instance would carry no data, and final blocks
 * subclassing. Java code reaches the values as R$id.ALT and so on, because the dollar sign is part
 * of the class name. The values are plain ints, so the compiler cannot stop a caller from passing
 * an unrelated int where one of these is expected.
 */
public final class R$id {
  /**
   * Entry zero is 0x7f090000, which is 2131296256 in decimal. Each later field adds one, so a
   * field's value minus this one gives its zero-based position in the list. For example, CTRL at
   * 0x7f090008 sits at position 8, the ninth field.
   */
  public static final int ALT = 0x7f090000;

  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  /**
   * BOTTOM and the lower-case bottom further down (0x7f09005C) are separate constants with
   * different values. Java names are case-sensitive, so mixing them up still compiles but yields
   * the other value. The same holds for LEFT/left, RIGHT/right, TOP/top, NONE/none and
   * NORMAL/normal.
   */
  public static final int BOTTOM = 0x7f090003;

  /**
   * This field sorts after BOTTOM because names are compared byte by byte. At the second character
   * 'O' (0x4F) is lower than 'a' (0x61), so an all-capitals name precedes a mixed-case name that
   * shares its first letter.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  public static final int CTRL = 0x7f090008;

  /**
   * CoverView at 0x7f090009 and coverView at 0x7f0900B1 differ only in the case of the first
   * letter. Their values are 0xA8 = 168 positions apart, and the two are not interchangeable.
   */
  public static final int CoverView = 0x7f090009;

  /**
   * Hex digits above nine are written in upper case here. 0x7f09000A is position 10, right after
   * CoverView at position 9, so the sequence carries on without a gap across the step from 9 to A.
   */
  public static final int CropProgressBar = 0x7f09000A;

  public static final int FUNCTION = 0x7f09000B;

  public static final int LEFT = 0x7f09000C;

  public static final int LoadingView = 0x7f09000D;

  public static final int META = 0x7f09000E;

  public static final int NONE = 0x7f09000F;

  public static final int NORMAL = 0x7f090010;

  public static final int RIGHT = 0x7f090011;

  public static final int SELECT = 0x7f090012;

  public static final int SHIFT = 0x7f090013;

  public static final int SYM = 0x7f090014;

  public static final int TOP = 0x7f090015;

  /**
   * TRIANGLE at position 0x16 = 22 closes the upper-case block. The next field, about_us_top_bar,
   * starts the lower-case names at position 23, since every upper-case ASCII letter has a lower
   * byte value than every lower-case one.
   */
  public static final int TRIANGLE = 0x7f090016;

  public static final int about_us_top_bar = 0x7f090017;

  public static final int account_view = 0x7f090018;

  /**
   * action0 sorts before action_bar because the digit '0' (0x30) is lower than the underscore
   * (0x5F). It takes position 0x19 = 25.
   */
  public static final int action0 = 0x7f090019;

  public static final int action_bar = 0x7f09001A;

  public static final int action_bar_activity_content = 0x7f09001B;

  public static final int action_bar_container = 0x7f09001C;

  public static final int action_bar_root = 0x7f09001D;

  public static final int action_bar_spinner = 0x7f09001E;

  public static final int action_bar_subtitle = 0x7f09001F;

  /**
   * action_bar_title is position 0x20 = 32, the thirty-third field. Reading a value back to a
   * position this way works for every field because the counter never skips.
   */
  public static final int action_bar_title = 0x7f090020;

  public static final int action_container = 0x7f090021;

  public static final int action_context_bar = 0x7f090022;

  public static final int action_divider = 0x7f090023;

  public static final int action_image = 0x7f090024;

  public static final int action_menu_divider = 0x7f090025;

  public static final int action_menu_presenter = 0x7f090026;

  public static final int action_mode_bar = 0x7f090027;

  public static final int action_mode_bar_stub = 0x7f090028;

  public static final int action_mode_close_button = 0x7f090029;

  public static final int action_text = 0x7f09002A;

  public static final int actions = 0x7f09002B;

  public static final int activity_chooser_view_content = 0x7f09002C;

  public static final int add = 0x7f09002D;

  /**
   * addSubView precedes add_picture_btn_submit because 'S' (0x53) comes before '_' (0x5F). A
   * capital letter after a shared prefix therefore sorts ahead of an underscore in the same place.
   */
  public static final int addSubView = 0x7f09002E;

  public static final int add_picture_btn_submit = 0x7f09002F;

  public static final int add_picture_recycler_view = 0x7f090030;

  public static final int add_picture_top_bar = 0x7f090031;

  public static final int agreeView = 0x7f090032;

  public static final int agreementLayout = 0x7f090033;

  public static final int agreementView = 0x7f090034;

  public static final int air_top_bar = 0x7f090035;

  public static final int albumView = 0x7f090036;

  public static final int album_details_recycler_view = 0x7f090037;

  public static final int album_details_top_bar = 0x7f090038;

  public static final int album_list_recycler_view = 0x7f090039;

  public static final int alertTitle = 0x7f09003A;

  public static final int alert_btn_lay1 = 0x7f09003B;

  public static final int alert_btn_lay2 = 0x7f09003C;

  /**
   * all is at 0x7f09003D, position 61. Short words such as all, always, auto and both are listed
   * alongside the longer names and take their values from the same counter, so each still differs
   * from every other field.
   */
  public static final int all = 0x7f09003D;

  public static final int always = 0x7f09003E;

  public static final int anchor_bottom = 0x7f09003F;

  public static final int anchor_top = 0x7f090040;

  public static final int arrow_down = 0x7f090041;

  public static final int arrow_up = 0x7f090042;

  public static final int async = 0x7f090043;

  public static final int auto = 0x7f090044;

  public static final int avatar = 0x7f090045;

  public static final int avatarLayout = 0x7f090046;

  public static final int babyAvatar = 0x7f090047;

  public static final int babyNameView = 0x7f090048;

  public static final int backLayout = 0x7f090049;

  public static final int backView = 0x7f09004A;

  public static final int bannerContainer = 0x7f09004B;

  public static final int bannerDefaultImage = 0x7f09004C;

  public static final int bannerTitle = 0x7f09004D;

  public static final int bannerViewPager = 0x7f09004E;

  /**
   * bar (0x4F) comes immediately before bar_layout (0x50). A name that is a prefix of another
   * sorts before all of its longer extensions and so always holds the lower value.
   */
  public static final int bar = 0x7f09004F;

  public static final int bar_layout = 0x7f090050;

  public static final int barrier = 0x7f090051;

  public static final int beginning = 0x7f090052;

  public static final int bindCardView = 0x7f090053;

  public static final int bindLayout1 = 0x7f090054;

  public static final int bindLayout2 = 0x7f090055;

  public static final int bindLayout3 = 0x7f090056;

  public static final int bindLayout4 = 0x7f090057;

  public static final int bindTitle = 0x7f090058;

  public static final int bivPic = 0x7f090059;

  public static final int blocking = 0x7f09005A;

  public static final int both_month_week_view = 0x7f09005B;

  /**
   * bottom (0x7f09005C, position 92) is followed by bottomLayout and then the bottom_ names,
   * because 'L' (0x4C) is below '_' (0x5F). bottom_layout further down has yet another value,
   * distinct from bottomLayout.
   */
  public static final int bottom = 0x7f09005C;

  public static final int bottomLayout = 0x7f09005D;

  public static final int bottom_dialog_list_item_img = 0x7f09005E;

  public static final int bottom_dialog_list_item_mark = 0x7f09005F;

  public static final int bottom_dialog_list_item_mark_view_stub = 0x7f090060;

  public static final int bottom_dialog_list_item_point = 0x7f090061;

  public static final int bottom_dialog_list_item_title = 0x7f090062;

  public static final int bottom_layout = 0x7f090063;

  public static final int bottom_sheet_button_container = 0x7f090064;

  public static final int bottom_sheet_close_button = 0x7f090065;

  public static final int bottom_sheet_first_linear_layout = 0x7f090066;

  public static final int bottom_sheet_second_linear_layout = 0x7f090067;

  public static final int bottom_to_top = 0x7f090068;

  public static final int box = 0x7f090069;

  public static final int btnAudio = 0x7f09006A;

  /**
   * btn_Login keeps an upper-case letter after the underscore. It sorts before btn_cancel (0x6C)
   * because 'L' (0x4C) is lower than 'c' (0x63), even though it would come later in a
   * case-insensitive ordering.
   */
  public static final int btn_Login = 0x7f09006B;

  public static final int btn_cancel = 0x7f09006C;

  public static final int btn_change_pwd = 0x7f09006D;

  public static final int btn_done = 0x7f09006E;

  public static final int btn_exit = 0x7f09006F;

  public static final int btn_left = 0x7f090070;

  public static final int btn_pay = 0x7f090071;

  public static final int btn_register = 0x7f090072;

  public static final int btn_right = 0x7f090073;

  public static final int btn_send = 0x7f090074;

  public static final int buttonPanel = 0x7f090075;

  public static final int button_grant_permission = 0x7f090076;

  public static final int buyLayout = 0x7f090077;

  public static final int buyView = 0x7f090078;

  public static final int calendarLayout = 0x7f090079;

  public static final int calendarView = 0x7f09007A;

  public static final int cancel = 0x7f09007B;

  public static final int cancel_action = 0x7f09007C;

  public static final int card = 0x7f09007D;

  public static final int center = 0x7f09007E;

  /**
   * centerCrop (0x7F) and center_crop (0x81) are two fields with values two apart. The same
   * camel-case versus underscore pairing recurs with centerInside/center_inside,
   * fitCenter/fit_center and others, and each spelling must be matched exactly.
   */
  public static final int centerCrop = 0x7f09007F;

  public static final int centerInside = 0x7f090080;

  public static final int center_crop = 0x7f090081;

  public static final int center_horizontal = 0x7f090082;

  public static final int center_inside = 0x7f090083;

  public static final int center_vertical = 0x7f090084;

  public static final int chains = 0x7f090085;

  public static final int changeLayout = 0x7f090086;

  public static final int changeView = 0x7f090087;

  public static final int changing = 0x7f090088;

  public static final int chat_item_content_text = 0x7f090089;

  public static final int chat_item_fail = 0x7f09008A;

  public static final int chat_item_header = 0x7f09008B;

  public static final int chat_item_layout_content = 0x7f09008C;

  public static final int chat_item_name = 0x7f09008D;

  public static final int chat_item_progress = 0x7f09008E;

  public static final int checkLayout = 0x7f09008F;

  public static final int checkbox = 0x7f090090;

  public static final int chevron = 0x7f090091;

  public static final int chronometer = 0x7f090092;

  public static final int circle = 0x7f090093;

  public static final int circleIndicator = 0x7f090094;

  public static final int clamp = 0x7f090095;

  public static final int className = 0x7f090096;

  public static final int clip_horizontal = 0x7f090097;

  public static final int clip_vertical = 0x7f090098;

  public static final int codeView = 0x7f090099;

  public static final int collapseActionView = 0x7f09009A;

  public static final int colortext = 0x7f09009B;

  public static final int confirmView = 0x7f09009C;

  /**
   * container is at position 0x9D = 157 and sorts before container_layout. With 772 fields the
   * positions run from 0 to 771, so no value in this class exceeds 0x7f090303.
   */
  public static final int container = 0x7f09009D;

  public static final int container_layout = 0x7f09009E;

  public static final int content = 0x7f09009F;

  public static final int contentPanel = 0x7f0900A0;

  public static final int contentView = 0x7f0900A1;

  public static final int contentWrap = 0x7f0900A2;

  public static final int coordinator = 0x7f0900A3;

  public static final int copyView = 0x7f0900A4;

  public static final int countView = 0x7f0900A5;

  public static final int countdownView = 0x7f0900A6;

  /**
   * The course_ names from 0xA7 to 0xAD stay in byte order. course_teacherName sorts before
   * course_time because 'e' (0x65) is below 'i' (0x69), and course_top_bar closes the run at 0xAD.
   */
  public static final int course_end_time = 0x7f0900A7;

  public static final int course_name = 0x7f0900A8;

  public static final int course_nickname = 0x7f0900A9;

  public static final int course_start_time = 0x7f0900AA;

  public static final int course_teacherName = 0x7f0900AB;

  public static final int course_time = 0x7f0900AC;

  public static final int course_top_bar = 0x7f0900AD;

  public static final int coverImage = 0x7f0900AE;

  public static final int coverLayout = 0x7f0900AF;

  public static final int coverText = 0x7f0900B0;

  public static final int coverView = 0x7f0900B1;

  public static final int create_album_name = 0x7f0900B2;

  public static final int create_album_spinner = 0x7f0900B3;

  public static final int create_album_submit = 0x7f0900B4;

  public static final int create_album_title = 0x7f0900B5;

  public static final int crop_image = 0x7f0900B6;

  public static final int custom = 0x7f0900B7;

  public static final int customPanel = 0x7f0900B8;

  public static final int custom_toast_msg = 0x7f0900B9;

  public static final int decor_content_parent = 0x7f0900BA;

  public static final int default_activity_button = 0x7f0900BB;

  public static final int default_mode = 0x7f0900BC;

  public static final int deleteView = 0x7f0900BD;

  public static final int depth = 0x7f0900BE;

  public static final int design_bottom_sheet = 0x7f0900BF;

  public static final int design_menu_item_action_area = 0x7f0900C0;

  public static final int design_menu_item_action_area_stub = 0x7f0900C1;

  public static final int design_menu_item_text = 0x7f0900C2;

  public static final int design_navigation_view = 0x7f0900C3;

  public static final int detailsView = 0x7f0900C4;

  public static final int dialog = 0x7f0900C5;

  public static final int dialog_wrapper = 0x7f0900C6;

  public static final int dimensions = 0x7f0900C7;

  public static final int direct = 0x7f0900C8;

  public static final int disableHome = 0x7f0900C9;

  public static final int disabled = 0x7f0900CA;

  public static final int dividerView = 0x7f0900CB;

  /**
   * The dlg_alert_ fields from 0xCC to 0xD2 form one run because they share a prefix. That gives
   * seven consecutive values, and sorting by name keeps such groups contiguous, so a group's range
   * can be read straight off its first and last entries.
   */
  public static final int dlg_alert_btn_divider = 0x7f0900CC;

  public static final int dlg_alert_cancel = 0x7f0900CD;

  public static final int dlg_alert_cancel_2 = 0x7f0900CE;

  public static final int dlg_alert_message = 0x7f0900CF;

  public static final int dlg_alert_ok = 0x7f0900D0;

  public static final int dlg_alert_ok_2 = 0x7f0900D1;

  public static final int dlg_alert_title = 0x7f0900D2;

  public static final int dlg_loading_progress = 0x7f0900D3;

  public static final int dlg_loading_text = 0x7f0900D4;

  public static final int done_cancel_bar = 0x7f0900D5;

  public static final int downloadView = 0x7f0900D6;

  public static final int drawer = 0x7f0900D7;

  public static final int drawerLayout = 0x7f0900D8;

  public static final int durationText = 0x7f0900D9;

  public static final int dynamicRecyclerview = 0x7f0900DA;

  public static final int editRecipe = 0x7f0900DB;

  public static final int editText = 0x7f0900DC;

  /**
   * editText1 through editText4 occupy 0xDD to 0xE0 and are consecutive because the digits 1 to 4
   * sort in order. editText itself, their shared prefix, comes just before them at 0xDC.
   */
  public static final int editText1 = 0x7f0900DD;

  public static final int editText2 = 0x7f0900DE;

  public static final int editText3 = 0x7f0900DF;

  public static final int editText4 = 0x7f0900E0;

  public static final int editView = 0x7f0900E1;

  public static final int edit_confirm_pwd = 0x7f0900E2;

  public static final int edit_new_pwd = 0x7f0900E3;

  public static final int edit_old_pwd = 0x7f0900E4;

  public static final int edit_query = 0x7f0900E5;

  public static final int emptyLayout = 0x7f0900E6;

  public static final int empty_story = 0x7f0900E7;

  public static final int empty_view_button = 0x7f0900E8;

  public static final int empty_view_detail = 0x7f0900E9;

  public static final int empty_view_loading = 0x7f0900EA;

  public static final int empty_view_title = 0x7f0900EB;

  public static final int end = 0x7f0900EC;

  public static final int end_padder = 0x7f0900ED;

  /**
   * enterAlways (0xEE) precedes enterAlwaysCollapsed (0xEF). The shorter name is a prefix of the
   * longer one, so it sorts first and takes the lower value.
   */
  public static final int enterAlways = 0x7f0900EE;

  public static final int enterAlwaysCollapsed = 0x7f0900EF;

  public static final int et_content = 0x7f0900F0;

  public static final int et_emoji = 0x7f0900F1;

  public static final int et_input = 0x7f0900F2;

  public static final int exitUntilCollapsed = 0x7f0900F3;

  public static final int expand = 0x7f0900F4;

  public static final int expand_activities_button = 0x7f0900F5;

  public static final int expanded_menu = 0x7f0900F6;

  public static final int feedBackLayout = 0x7f0900F7;

  public static final int fill = 0x7f0900F8;

  public static final int fill_horizontal = 0x7f0900F9;

  public static final int fill_vertical = 0x7f0900FA;

  public static final int filled = 0x7f0900FB;

  public static final int first_day_of_month = 0x7f0900FC;

  public static final int fitBottomStart = 0x7f0900FD;

  public static final int fitCenter = 0x7f0900FE;

  /**
   * fitEnd is 0xFF, position 255, and the next field, fitStart, is 0x100. The count simply carries
   * into the third hex digit of the lower half, so positions beyond 255 need no special handling.
   */
  public static final int fitEnd = 0x7f0900FF;

  public static final int fitStart = 0x7f090100;

  public static final int fitXY = 0x7f090101;

  public static final int fit_center = 0x7f090102;

  public static final int fit_end = 0x7f090103;

  public static final int fit_start = 0x7f090104;

  public static final int fit_xy = 0x7f090105;

  public static final int fixed = 0x7f090106;

  public static final int focusCrop = 0x7f090107;

  public static final int forever = 0x7f090108;

  public static final int forgetView = 0x7f090109;

  public static final int frameContent = 0x7f09010A;

  public static final int frame_layout_album_select = 0x7f09010B;

  public static final int freshLayout = 0x7f09010C;

  public static final int ghost_view = 0x7f09010D;

  public static final int glide_custom_view_target_tag = 0x7f09010E;

  public static final int gone = 0x7f09010F;

  public static final int grid_item_image = 0x7f090110;

  public static final int grid_item_subscript = 0x7f090111;

  public static final int grid_item_title = 0x7f090112;

  public static final int grid_view_album_select = 0x7f090113;

  public static final int grid_view_image_select = 0x7f090114;

  public static final int group_divider = 0x7f090115;

  public static final int group_list_item_accessoryView = 0x7f090116;

  public static final int group_list_item_detailTextView = 0x7f090117;

  public static final int group_list_item_imageView = 0x7f090118;

  public static final int group_list_item_space = 0x7f090119;

  public static final int group_list_item_textContainer = 0x7f09011A;

  public static final int group_list_item_textView = 0x7f09011B;

  public static final int group_list_item_tips_dot = 0x7f09011C;

  public static final int group_list_item_tips_new = 0x7f09011D;

  public static final int group_list_section_header_textView = 0x7f09011E;

  public static final int groups = 0x7f09011F;

  public static final int guideView = 0x7f090120;

  public static final int home = 0x7f090121;

  public static final int homeAsUp = 0x7f090122;

  public static final int home_banner = 0x7f090123;

  public static final int home_emoji = 0x7f090124;

  public static final int horizontal = 0x7f090125;

  /**
   * ic_minus at 0x126 = 294 and ic_plus at 0x127 are adjacent because 'm' sorts before 'p'. icon
   * follows at 0x128 because '_' (0x5F) is below 'o' (0x6F).
   */
  public static final int ic_minus = 0x7f090126;

  public static final int ic_plus = 0x7f090127;

  public static final int icon = 0x7f090128;

  public static final int icon_group = 0x7f090129;

  public static final int ifRoom = 0x7f09012A;

  public static final int image = 0x7f09012B;

  public static final int image_view_album_image = 0x7f09012C;

  public static final int image_view_image_select = 0x7f09012D;

  public static final int img_add = 0x7f09012E;

  public static final int img_delete = 0x7f09012F;

  public static final int img_dot = 0x7f090130;

  public static final int img_line_end = 0x7f090131;

  public static final int img_line_start = 0x7f090132;

  public static final int img_main = 0x7f090133;

  public static final int img_pay_ali = 0x7f090134;

  public static final int img_pay_wechat = 0x7f090135;

  public static final int immersion_fits_layout_overlap = 0x7f090136;

  public static final int immersion_navigation_bar_view = 0x7f090137;

  public static final int immersion_status_bar_view = 0x7f090138;

  public static final int ind_emoji = 0x7f090139;

  public static final int indicatorInside = 0x7f09013A;

  public static final int info = 0x7f09013B;

  public static final int info_avatar = 0x7f09013C;

  public static final int info_nickname = 0x7f09013D;

  public static final int info_sex = 0x7f09013E;

  public static final int invisible = 0x7f09013F;

  public static final int italic = 0x7f090140;

  public static final int item_album_class = 0x7f090141;

  public static final int item_album_cover = 0x7f090142;

  public static final int item_album_num = 0x7f090143;

  public static final int item_album_time = 0x7f090144;

  /**
   * The item_attendance_ fields run from 0x145 to 0x151, thirteen values in all.
   * item_attendance_celsius precedes item_attendance_celsius2 because a name sorts before any
   * longer name it prefixes, and the same holds for item_attendance_time, time1 and time2.
   */
  public static final int item_attendance_avatar = 0x7f090145;

  public static final int item_attendance_celsius = 0x7f090146;

  public static final int item_attendance_celsius2 = 0x7f090147;

  public static final int item_attendance_center = 0x7f090148;

  public static final int item_attendance_center_celsius = 0x7f090149;

  public static final int item_attendance_center_time = 0x7f09014A;

  public static final int item_attendance_image = 0x7f09014B;

  public static final int item_attendance_layout = 0x7f09014C;

  public static final int item_attendance_name = 0x7f09014D;

  public static final int item_attendance_time = 0x7f09014E;

  public static final int item_attendance_time1 = 0x7f09014F;

  public static final int item_attendance_time2 = 0x7f090150;

  public static final int item_attendance_tip = 0x7f090151;

  public static final int item_baby_name = 0x7f090152;

  public static final int item_chat_list_name = 0x7f090153;

  public static final int item_chat_name = 0x7f090154;

  public static final int item_class_name = 0x7f090155;

  public static final int item_comment_avatar = 0x7f090156;

  public static final int item_comment_name = 0x7f090157;

  public static final int item_course_delete = 0x7f090158;

  public static final int item_course_edit = 0x7f090159;

  public static final int item_course_name = 0x7f09015A;

  public static final int item_course_nickname = 0x7f09015B;

  public static final int item_course_nickname_turn = 0x7f09015C;

  /**
   * item_courser_end_time follows all the item_course_ names because at the twelfth character '_'
   * (0x5F) is lower than 'r' (0x72). So names that look alike in print can land apart in value.
   */
  public static final int item_courser_end_time = 0x7f09015D;

  public static final int item_courser_start_time = 0x7f09015E;

  public static final int item_dynamic_avatar = 0x7f09015F;

  public static final int item_dynamic_content = 0x7f090160;

  public static final int item_dynamic_recyclerView = 0x7f090161;

  public static final int item_dynamic_time = 0x7f090162;

  public static final int item_dynamic_title = 0x7f090163;

  public static final int item_home_img = 0x7f090164;

  public static final int item_home_text = 0x7f090165;

  public static final int item_image = 0x7f090166;

  public static final int item_image_cover = 0x7f090167;

  public static final int item_image_num = 0x7f090168;

  public static final int item_img_select = 0x7f090169;

  public static final int item_lock = 0x7f09016A;

  public static final int item_notice_avatar = 0x7f09016B;

  public static final int item_notice_content = 0x7f09016C;

  public static final int item_notice_name = 0x7f09016D;

  public static final int item_notice_status = 0x7f09016E;

  public static final int item_notice_time = 0x7f09016F;

  public static final int item_notice_title = 0x7f090170;

  public static final int item_order_all_time = 0x7f090171;

  public static final int item_order_duration = 0x7f090172;

  public static final int item_order_school_name = 0x7f090173;

  public static final int item_order_thumbnail = 0x7f090174;

  public static final int item_order_time = 0x7f090175;

  public static final int item_order_type = 0x7f090176;

  public static final int item_pay_month = 0x7f090177;

  public static final int item_pay_original_price = 0x7f090178;

  public static final int item_pay_price = 0x7f090179;

  public static final int item_picture_img = 0x7f09017A;

  public static final int item_recipe_edit = 0x7f09017B;

  public static final int item_recipe_icon = 0x7f09017C;

  public static final int item_school_name = 0x7f09017D;

  public static final int item_section_cancel = 0x7f09017E;

  public static final int item_section_four = 0x7f09017F;

  public static final int item_section_one = 0x7f090180;

  public static final int item_section_three = 0x7f090181;

  public static final int item_section_two = 0x7f090182;

  public static final int item_story_img = 0x7f090183;

  public static final int item_story_name = 0x7f090184;

  public static final int item_time_duration = 0x7f090185;

  public static final int item_time_week = 0x7f090186;

  public static final int item_touch_helper_previous_elevation = 0x7f090187;

  public static final int item_tv_time = 0x7f090188;

  public static final int item_type_afternoon = 0x7f090189;

  public static final int item_type_all = 0x7f09018A;

  public static final int item_type_breakfast = 0x7f09018B;

  public static final int item_type_breakfast_plus = 0x7f09018C;

  public static final int item_type_cancel = 0x7f09018D;

  public static final int item_type_dinner = 0x7f09018E;

  public static final int item_type_lunch = 0x7f09018F;

  public static final int item_type_lunch_plus = 0x7f090190;

  public static final int item_type_morning = 0x7f090191;

  public static final int item_type_ok = 0x7f090192;

  public static final int item_type_parent = 0x7f090193;

  public static final int item_type_president = 0x7f090194;

  public static final int item_type_teacher = 0x7f090195;

  public static final int item_video_cover = 0x7f090196;

  public static final int item_video_title = 0x7f090197;

  /**
   * ivAdd at 0x198 begins the iv names. Capitals after iv sort before the underscore, so ivVideo
   * (0x19F) still precedes iv_icon (0x1A0).
   */
  public static final int ivAdd = 0x7f090198;

  public static final int ivAudio = 0x7f090199;

  public static final int ivEmo = 0x7f09019A;

  public static final int ivFile = 0x7f09019B;

  public static final int ivLocation = 0x7f09019C;

  public static final int ivPhoto = 0x7f09019D;

  public static final int ivPlay = 0x7f09019E;

  public static final int ivVideo = 0x7f09019F;

  public static final int iv_icon = 0x7f0901A0;

  public static final int iv_tab_icon = 0x7f0901A1;

  public static final int iv_top = 0x7f0901A2;

  public static final int iv_video_full_screen_btn = 0x7f0901A3;

  public static final int iv_video_full_snapshot_btn = 0x7f0901A4;

  public static final int iv_video_play_view_loading = 0x7f0901A5;

  public static final int iv_video_play_view_video_view = 0x7f0901A6;

  public static final int labeled = 0x7f0901A7;

  public static final int largeLabel = 0x7f0901A8;

  public static final int last_select_day = 0x7f0901A9;

  public static final int last_select_day_ignore_current = 0x7f0901AA;

  public static final int layout_add_img = 0x7f0901AB;

  public static final int layout_pay_ali = 0x7f0901AC;

  public static final int layout_pay_wechat = 0x7f0901AD;

  /**
   * left (0x1AE = 430) is distinct from LEFT (0x0C = 12). The 418-position gap between them comes
   * only from the upper-case block being sorted first.
   */
  public static final int left = 0x7f0901AE;

  public static final int left_center = 0x7f0901AF;

  public static final int left_drawer = 0x7f0901B0;

  public static final int left_to_right = 0x7f0901B1;

  public static final int left_view = 0x7f0901B2;

  /**
   * line, line1 and line3 take 0x1B3 to 0x1B5 with no field named line2 between them. Values are
   * handed out only to names that exist, so a gap in a name's numbering leaves no gap in the
   * values.
   */
  public static final int line = 0x7f0901B3;

  public static final int line1 = 0x7f0901B4;

  public static final int line3 = 0x7f0901B5;

  public static final int listMode = 0x7f0901B6;

  public static final int list_item = 0x7f0901B7;

  public static final int list_item_about_us = 0x7f0901B8;

  public static final int list_item_agreement = 0x7f0901B9;

  public static final int list_item_change_pwd = 0x7f0901BA;

  public static final int list_item_change_school = 0x7f0901BB;

  public static final int list_item_check_version = 0x7f0901BC;

  public static final int list_item_feed_back = 0x7f0901BD;

  public static final int listview = 0x7f0901BE;

  public static final int llAdd = 0x7f0901BF;

  public static final int llContent = 0x7f0901C0;

  public static final int ll_bottom = 0x7f0901C1;

  public static final int ll_left = 0x7f0901C2;

  public static final int ll_line = 0x7f0901C3;

  public static final int ll_right = 0x7f0901C4;

  public static final int ll_root = 0x7f0901C5;

  public static final int ll_tap = 0x7f0901C6;

  public static final int ll_text_receive = 0x7f0901C7;

  public static final int ll_text_send = 0x7f0901C8;

  public static final int ll_week = 0x7f0901C9;

  public static final int load_more_load_end_view = 0x7f0901CA;

  public static final int load_more_load_fail_view = 0x7f0901CB;

  public static final int load_more_loading_view = 0x7f0901CC;

  public static final int loading_data_animation_img1 = 0x7f0901CD;

  public static final int loading_data_animation_img2 = 0x7f0901CE;

  public static final int loading_data_animation_img3 = 0x7f0901CF;

  public static final int loading_data_animation_lay = 0x7f0901D0;

  public static final int loading_data_status_icon = 0x7f0901D1;

  public static final int loading_data_text = 0x7f0901D2;

  public static final int loading_parent_layout = 0x7f0901D3;

  public static final int loading_progress = 0x7f0901D4;

  public static final int loading_refresh_data_text = 0x7f0901D5;

  public static final int loading_text = 0x7f0901D6;

  public static final int lv = 0x7f0901D7;

  public static final int masked = 0x7f0901D8;

  public static final int matrix = 0x7f0901D9;

  public static final int meal_details = 0x7f0901DA;

  public static final int meal_type = 0x7f0901DB;

  public static final int media_actions = 0x7f0901DC;

  public static final int menu_item_add_image = 0x7f0901DD;

  public static final int message = 0x7f0901DE;

  public static final int middle = 0x7f0901DF;

  public static final int mini = 0x7f0901E0;

  public static final int mirror = 0x7f0901E1;

  /**
   * mode_all, mode_fix and mode_only_current take 0x1E2 to 0x1E4, while multi_mode (0x1ED),
   * range_mode (0x230) and single_mode (0x273) lie elsewhere. Sorting groups names by their
   * prefix, not their suffix.
   */
  public static final int mode_all = 0x7f0901E2;

  public static final int mode_fix = 0x7f0901E3;

  public static final int mode_only_current = 0x7f0901E4;

  public static final int mon = 0x7f0901E5;

  public static final int monthNum = 0x7f0901E6;

  public static final int monthView = 0x7f0901E7;

  public static final int moreImage = 0x7f0901E8;

  public static final int msg_tv_file_name = 0x7f0901E9;

  public static final int msg_tv_file_size = 0x7f0901EA;

  public static final int mtrl_child_content_container = 0x7f0901EB;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901EC;

  public static final int multi_mode = 0x7f0901ED;

  public static final int multiply = 0x7f0901EE;

  public static final int myUploadView = 0x7f0901EF;

  public static final int myView = 0x7f0901F0;

  public static final int mz = 0x7f0901F1;

  public static final int name = 0x7f0901F2;

  public static final int nameView = 0x7f0901F3;

  public static final int navigation_header_container = 0x7f0901F4;

  public static final int never = 0x7f0901F5;

  public static final int nextView = 0x7f0901F6;

  /**
   * none at 0x1F7 and NONE at 0x0F are 0x1E8 = 488 positions apart. Likewise normal at 0x1F8 and
   * NORMAL at 0x10 are two unrelated values despite the shared spelling.
   */
  public static final int none = 0x7f0901F7;

  public static final int normal = 0x7f0901F8;

  public static final int normaltext = 0x7f0901F9;

  public static final int notice_content = 0x7f0901FA;

  public static final int notice_details_content = 0x7f0901FB;

  public static final int notice_details_top_bar = 0x7f0901FC;

  public static final int notice_empty_view = 0x7f0901FD;

  public static final int notice_recycler_view = 0x7f0901FE;

  public static final int notice_title = 0x7f0901FF;

  public static final int notice_top_bar = 0x7f090200;

  public static final int notification_background = 0x7f090201;

  public static final int notification_main_column = 0x7f090202;

  public static final int notification_main_column_container = 0x7f090203;

  public static final int numIndicator = 0x7f090204;

  public static final int numIndicatorInside = 0x7f090205;

  public static final int numView = 0x7f090206;

  /**
   * only_month_view and only_week_view sit at 0x207 and 0x208, while both_month_week_view is far
   * earlier at 0x5B. The three similar names are placed only by their leading characters.
   */
  public static final int only_month_view = 0x7f090207;

  public static final int only_week_view = 0x7f090208;

  public static final int openView = 0x7f090209;

  public static final int orderLayout = 0x7f09020A;

  public static final int outline = 0x7f09020B;

  public static final int packed = 0x7f09020C;

  public static final int parallax = 0x7f09020D;

  public static final int parent = 0x7f09020E;

  public static final int parentLayout = 0x7f09020F;

  public static final int parentPanel = 0x7f090210;

  public static final int parent_matrix = 0x7f090211;

  public static final int payView = 0x7f090212;

  public static final int pb = 0x7f090213;

  public static final int percent = 0x7f090214;

  public static final int phoneView = 0x7f090215;

  /**
   * phone_view at 0x216 directly follows phoneView at 0x215, an adjacent but separate value.
   * pwdView and pwd_view at 0x227 and 0x228 form the same kind of pair.
   */
  public static final int phone_view = 0x7f090216;

  public static final int photoView = 0x7f090217;

  public static final int pin = 0x7f090218;

  public static final int planView = 0x7f090219;

  public static final int preView = 0x7f09021A;

  public static final int presidentLayout = 0x7f09021B;

  public static final int price = 0x7f09021C;

  public static final int priceView = 0x7f09021D;

  public static final int privacyView = 0x7f09021E;

  public static final int privilegeView = 0x7f09021F;

  public static final int progress = 0x7f090220;

  public static final int progress_bar_album_select = 0x7f090221;

  public static final int progress_bar_image_select = 0x7f090222;

  public static final int progress_circular = 0x7f090223;

  public static final int progress_horizontal = 0x7f090224;

  public static final int publishView = 0x7f090225;

  public static final int pullView = 0x7f090226;

  public static final int pwdView = 0x7f090227;

  public static final int pwd_view = 0x7f090228;

  public static final int qmui_dialog_edit_input = 0x7f090229;

  public static final int qmui_dialog_edit_right_icon = 0x7f09022A;

  public static final int qmui_tab_segment_item_id = 0x7f09022B;

  public static final int qmui_topbar_item_left_back = 0x7f09022C;

  public static final int qmui_view_can_not_cache_tag = 0x7f09022D;

  public static final int qmui_view_offset_helper = 0x7f09022E;

  public static final int radio = 0x7f09022F;

  public static final int range_mode = 0x7f090230;

  public static final int rc_audio_state_image = 0x7f090231;

  public static final int rc_audio_state_text = 0x7f090232;

  public static final int rc_message = 0x7f090233;

  public static final int rc_msg_canceled = 0x7f090234;

  public static final int rc_msg_iv_file_type_image = 0x7f090235;

  public static final int receive_type = 0x7f090236;

  public static final int recipeIcon = 0x7f090237;

  public static final int recipeTime = 0x7f090238;

  public static final int recipe_details = 0x7f090239;

  public static final int recipe_top_bar = 0x7f09023A;

  public static final int recipe_type = 0x7f09023B;

  public static final int recordView = 0x7f09023C;

  public static final int rect = 0x7f09023D;

  public static final int recyclerView = 0x7f09023E;

  public static final int recycler_view_chat_list = 0x7f09023F;

  public static final int recycler_view_pay = 0x7f090240;

  public static final int recycler_view_select_class = 0x7f090241;

  public static final int refuseView = 0x7f090242;

  public static final int register_btn = 0x7f090243;

  public static final int repeat = 0x7f090244;

  /**
   * right at 0x245 is separate from RIGHT at 0x11. right_icon, right_side and right_to_left follow
   * it because a name sorts ahead of its own extensions.
   */
  public static final int right = 0x7f090245;

  public static final int right_icon = 0x7f090246;

  public static final int right_side = 0x7f090247;

  public static final int right_to_left = 0x7f090248;

  public static final int right_view = 0x7f090249;

  public static final int rlAudio = 0x7f09024A;

  public static final int rlEmotion = 0x7f09024B;

  public static final int rlFile = 0x7f09024C;

  public static final int rlLocation = 0x7f09024D;

  public static final int rlPhoto = 0x7f09024E;

  public static final int rlVideo = 0x7f09024F;

  public static final int round = 0x7f090250;

  public static final int rtv_msg_tip = 0x7f090251;

  public static final int rv_chat_list = 0x7f090252;

  public static final int sat = 0x7f090253;

  public static final int save = 0x7f090254;

  public static final int saveView = 0x7f090255;

  public static final int save_image_matrix = 0x7f090256;

  public static final int save_non_transition_alpha = 0x7f090257;

  public static final int save_scale_type = 0x7f090258;

  public static final int screen = 0x7f090259;

  public static final int scroll = 0x7f09025A;

  public static final int scrollIndicatorDown = 0x7f09025B;

  public static final int scrollIndicatorUp = 0x7f09025C;

  public static final int scrollView = 0x7f09025D;

  public static final int scrollable = 0x7f09025E;

  public static final int search_badge = 0x7f09025F;

  public static final int search_bar = 0x7f090260;

  public static final int search_button = 0x7f090261;

  public static final int search_close_btn = 0x7f090262;

  public static final int search_edit_frame = 0x7f090263;

  public static final int search_go_btn = 0x7f090264;

  public static final int search_mag_icon = 0x7f090265;

  public static final int search_plate = 0x7f090266;

  /**
   * The search_ names run from 0x25F to 0x268, ten consecutive values. search_src_text precedes
   * search_voice_btn because 's' (0x73) is below 'v' (0x76).
   */
  public static final int search_src_text = 0x7f090267;

  public static final int search_voice_btn = 0x7f090268;

  public static final int selectLayout = 0x7f090269;

  public static final int select_dialog_listview = 0x7f09026A;

  public static final int selected = 0x7f09026B;

  public static final int sendView = 0x7f09026C;

  public static final int shortcut = 0x7f09026D;

  public static final int show = 0x7f09026E;

  public static final int showCustom = 0x7f09026F;

  public static final int showHome = 0x7f090270;

  public static final int showTitle = 0x7f090271;

  public static final int shrink = 0x7f090272;

  public static final int single_mode = 0x7f090273;

  public static final int smallLabel = 0x7f090274;

  public static final int snackbar_action = 0x7f090275;

  public static final int snackbar_text = 0x7f090276;

  public static final int snap = 0x7f090277;

  public static final int snapMargins = 0x7f090278;

  public static final int spacer = 0x7f090279;

  public static final int specialLayout = 0x7f09027A;

  public static final int spinnerItem = 0x7f09027B;

  public static final int splash_bottom_layout = 0x7f09027C;

  public static final int splash_start_btn = 0x7f09027D;

  public static final int splash_viewpager = 0x7f09027E;

  public static final int split_action_bar = 0x7f09027F;

  public static final int spread = 0x7f090280;

  public static final int spread_inside = 0x7f090281;

  public static final int src_atop = 0x7f090282;

  public static final int src_in = 0x7f090283;

  public static final int src_over = 0x7f090284;

  public static final int standard = 0x7f090285;

  public static final int start = 0x7f090286;

  public static final int status_bar_latest_event_content = 0x7f090287;

  /**
   * story_details__top_bar is used exactly as spelled, with two underscores. It sorts before
   * story_details_web_view because '_' (0x5F) is below 'w' (0x77).
   */
  public static final int story_details__top_bar = 0x7f090288;

  public static final int story_details_web_view = 0x7f090289;

  public static final int story_recycler_view = 0x7f09028A;

  public static final int story_top_bar = 0x7f09028B;

  public static final int stretch = 0x7f09028C;

  public static final int subRecyclerView = 0x7f09028D;

  public static final int submenuarrow = 0x7f09028E;

  public static final int submitBtn = 0x7f09028F;

  public static final int submit_area = 0x7f090290;

  public static final int sun = 0x7f090291;

  public static final int swipe_chat = 0x7f090292;

  public static final int switcher = 0x7f090293;

  public static final int tabLayout = 0x7f090294;

  public static final int tabMode = 0x7f090295;

  public static final int tagLayout = 0x7f090296;

  public static final int tag_transition_group = 0x7f090297;

  public static final int tag_unhandled_key_event_manager = 0x7f090298;

  public static final int tag_unhandled_key_listeners = 0x7f090299;

  public static final int teacherLayout = 0x7f09029A;

  public static final int text = 0x7f09029B;

  /**
   * text1 and text2 follow text with consecutive values. textSpacerNoButtons comes next because
   * the digits '1' and '2' (0x31, 0x32) sort below 'S' (0x53).
   */
  public static final int text1 = 0x7f09029C;

  public static final int text2 = 0x7f09029D;

  public static final int textSpacerNoButtons = 0x7f09029E;

  public static final int textSpacerNoTitle = 0x7f09029F;

  public static final int textStart = 0x7f0902A0;

  public static final int textView1 = 0x7f0902A1;

  public static final int textView2 = 0x7f0902A2;

  public static final int text_age = 0x7f0902A3;

  public static final int text_img_camera = 0x7f0902A4;

  public static final int text_img_gallery = 0x7f0902A5;

  public static final int text_img_title = 0x7f0902A6;

  public static final int text_input_password_toggle = 0x7f0902A7;

  public static final int text_title = 0x7f0902A8;

  public static final int text_view_album_name = 0x7f0902A9;

  public static final int text_view_error = 0x7f0902AA;

  public static final int text_view_request_permission = 0x7f0902AB;

  public static final int text_view_spinner = 0x7f0902AC;

  public static final int textinput_counter = 0x7f0902AD;

  public static final int textinput_error = 0x7f0902AE;

  public static final int textinput_helper_text = 0x7f0902AF;

  /**
   * time (0x2B0), timeView (0x2B1) and time_line (0x2B2) show the usual order. Capital 'V' (0x56)
   * sorts before '_', so the camel-case name falls between the bare word and the underscore form.
   */
  public static final int time = 0x7f0902B0;

  public static final int timeView = 0x7f0902B1;

  public static final int time_line = 0x7f0902B2;

  public static final int tip = 0x7f0902B3;

  public static final int tipImage = 0x7f0902B4;

  public static final int tipText = 0x7f0902B5;

  public static final int tipView = 0x7f0902B6;

  public static final int title = 0x7f0902B7;

  public static final int titleDividerNoCustom = 0x7f0902B8;

  public static final int titleView = 0x7f0902B9;

  public static final int title_template = 0x7f0902BA;

  public static final int toolbar = 0x7f0902BB;

  public static final int top = 0x7f0902BC;

  /**
   * topBar (0x2BD) and top_bar (0x2BF) are two distinct constants, with topPanel between them, so
   * a reference written with one spelling does not match the other. TOP at 0x15 is a third,
   * separate value.
   */
  public static final int topBar = 0x7f0902BD;

  public static final int topPanel = 0x7f0902BE;

  public static final int top_bar = 0x7f0902BF;

  public static final int top_bar_change_pwd = 0x7f0902C0;

  public static final int top_bar_chat = 0x7f0902C1;

  public static final int top_bar_feed_back = 0x7f0902C2;

  public static final int top_bar_select_class = 0x7f0902C3;

  public static final int top_bar_web_view = 0x7f0902C4;

  public static final int top_to_bottom = 0x7f0902C5;

  public static final int totalView = 0x7f0902C6;

  public static final int touch_outside = 0x7f0902C7;

  public static final int transition_current_scene = 0x7f0902C8;

  public static final int transition_layout_save = 0x7f0902C9;

  public static final int transition_position = 0x7f0902CA;

  public static final int transition_scene_layoutid_cache = 0x7f0902CB;

  public static final int transition_transform = 0x7f0902CC;

  public static final int tri = 0x7f0902CD;

  public static final int turnView = 0x7f0902CE;

  /**
   * tvDuration and tvTitle precede every tv_ name because capitals sort below '_'. The tv_ run
   * then spans 0x2D1 to 0x2DF, fifteen values.
   */
  public static final int tvDuration = 0x7f0902CF;

  public static final int tvTitle = 0x7f0902D0;

  public static final int tv_cancel = 0x7f0902D1;

  public static final int tv_content = 0x7f0902D2;

  public static final int tv_desc = 0x7f0902D3;

  public static final int tv_left_time = 0x7f0902D4;

  public static final int tv_left_title = 0x7f0902D5;

  public static final int tv_msg = 0x7f0902D6;

  public static final int tv_ok = 0x7f0902D7;

  public static final int tv_point = 0x7f0902D8;

  public static final int tv_prompt = 0x7f0902D9;

  public static final int tv_right_time = 0x7f0902DA;

  public static final int tv_right_title = 0x7f0902DB;

  public static final int tv_tab_title = 0x7f0902DC;

  public static final int tv_text = 0x7f0902DD;

  public static final int tv_title = 0x7f0902DE;

  public static final int tv_unred_num = 0x7f0902DF;

  /**
   * type_circle and type_rect (0x2E0, 0x2E5) are separate from circle (0x93) and rect (0x23D).
   * Sharing a suffix does not mean sharing a value.
   */
  public static final int type_circle = 0x7f0902E0;

  public static final int type_info_icon = 0x7f0902E1;

  public static final int type_info_message = 0x7f0902E2;

  public static final int type_parent = 0x7f0902E3;

  public static final int type_president = 0x7f0902E4;

  public static final int type_rect = 0x7f0902E5;

  public static final int type_teacher = 0x7f0902E6;

  public static final int uniform = 0x7f0902E7;

  public static final int unit = 0x7f0902E8;

  public static final int unlabeled = 0x7f0902E9;

  public static final int up = 0x7f0902EA;

  public static final int useLogo = 0x7f0902EB;

  public static final int user_phone_view = 0x7f0902EC;

  public static final int vertical = 0x7f0902ED;

  public static final int videoPlayer = 0x7f0902EE;

  public static final int videoView = 0x7f0902EF;

  public static final int video_list_recycler_view = 0x7f0902F0;

  public static final int video_list_top_bar = 0x7f0902F1;

  public static final int video_play_video_lay = 0x7f0902F2;

  public static final int view1 = 0x7f0902F3;

  public static final int view2 = 0x7f0902F4;

  /**
   * viewPager (0x2F5) and view_pager (0x2F8) are separate values three positions apart. view_alpha
   * and view_offset_helper fall between them because, after view_, 'a' and 'o' come before 'p'.
   */
  public static final int viewPager = 0x7f0902F5;

  public static final int view_alpha = 0x7f0902F6;

  public static final int view_offset_helper = 0x7f0902F7;

  public static final int view_pager = 0x7f0902F8;

  public static final int visible = 0x7f0902F9;

  public static final int vp_emoji = 0x7f0902FA;

  public static final int vp_month = 0x7f0902FB;

  public static final int vp_week = 0x7f0902FC;

  public static final int waitting_data_layout = 0x7f0902FD;

  public static final int water_top_bar = 0x7f0902FE;

  public static final int web_view = 0x7f0902FF;

  public static final int withText = 0x7f090300;

  public static final int wrap = 0x7f090301;

  public static final int wrap_content = 0x7f090302;

  /**
   * zoom is the last field, at 0x7f090303, position 771, which confirms the count of 772 values.
   * Giving any new field an existing value would make two names equal, and using both as case
   * labels in one switch would not compile.
   */
  public static final int zoom = 0x7f090303;
}
