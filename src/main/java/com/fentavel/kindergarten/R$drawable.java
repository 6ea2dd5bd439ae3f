/*
 * Holds one int constant per drawable resource, each being the ID that Android's resource lookup
 * (for example Resources.getDrawable or a view's setBackgroundResource) uses to find that
 * drawable. Every value has the form 0x7f08EEEE: the top byte 0x7f is the app package ID, the next
 * byte 0x08 is the drawable type shared by every member here, and the low 16 bits are the entry
 * index. Entries run in ascending character order of their names, and each value is the previous
 * one plus 1. The class has no methods or state, so callers only read these constants.
 */
package com.fentavel.kindergarten;

/**
 * Resource class drawable
 */
public final class R$drawable {

    /**
     * Worked split of 0x7f080007: package byte 0x7f, type byte 0x08, entry 0x0007 (7). Because
     * each field is static final with a constant initializer, javac copies the number into every
     * class that reads it. A caller compiled against an older value keeps that older number until
     * it is recompiled too. The value must also match the entry in the app's compiled resource
     * table, or the lookup resolves to another drawable or fails.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000c;
    public static final int abc_btn_colored_material=0x7f08000d;
    public static final int abc_btn_default_mtrl_shape=0x7f08000e;
    public static final int abc_btn_radio_material=0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080013;
    public static final int abc_cab_background_internal_bg=0x7f080014;
    public static final int abc_cab_background_top_material=0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080016;
    public static final int abc_control_background_material=0x7f080017;
    public static final int abc_dialog_material_background=0x7f080018;
    public static final int abc_edit_text_material=0x7f080019;
    /**
     * The entry index is the low 16 bits: 0x7f08001a & 0xFFFF is 0x1a, which is 26. Passing this
     * int to a drawable lookup selects entry 26 of type 0x08, and nothing in the name takes part
     * in the lookup at run time.
     */
    public static final int abc_ic_ab_back_material=0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001b;
    public static final int abc_ic_clear_material=0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001d;
    public static final int abc_ic_go_search_api_material=0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080020;
    public static final int abc_ic_menu_overflow_material=0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080024;
    public static final int abc_ic_search_api_material=0x7f080025;
    public static final int abc_ic_star_black_16dp=0x7f080026;
    public static final int abc_ic_star_black_36dp=0x7f080027;
    public static final int abc_ic_star_black_48dp=0x7f080028;
    public static final int abc_ic_star_half_black_16dp=0x7f080029;
    public static final int abc_ic_star_half_black_36dp=0x7f08002a;
    public static final int abc_ic_star_half_black_48dp=0x7f08002b;
    public static final int abc_ic_voice_search_api_material=0x7f08002c;
    public static final int abc_item_background_holo_dark=0x7f08002d;
    public static final int abc_item_background_holo_light=0x7f08002e;
    public static final int abc_list_divider_material=0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha=0x7f080030;
    public static final int abc_list_focused_holo=0x7f080031;
    public static final int abc_list_longpressed_holo=0x7f080032;
    public static final int abc_list_pressed_holo_dark=0x7f080033;
    public static final int abc_list_pressed_holo_light=0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080037;
    public static final int abc_list_selector_disabled_holo_light=0x7f080038;
    public static final int abc_list_selector_holo_dark=0x7f080039;
    public static final int abc_list_selector_holo_light=0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003b;
    public static final int abc_popup_background_mtrl_mult=0x7f08003c;
    public static final int abc_ratingbar_indicator_material=0x7f08003d;
    public static final int abc_ratingbar_material=0x7f08003e;
    public static final int abc_ratingbar_small_material=0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080044;
    public static final int abc_seekbar_thumb_material=0x7f080045;
    public static final int abc_seekbar_tick_mark_material=0x7f080046;
    public static final int abc_seekbar_track_material=0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080048;
    public static final int abc_spinner_textfield_background_material=0x7f080049;
    public static final int abc_switch_thumb_material=0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004b;
    public static final int abc_tab_indicator_material=0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004d;
    public static final int abc_text_cursor_material=0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080058;
    public static final int abc_textfield_search_material=0x7f080059;
    /**
     * The run of names that start with abc_ ends here at entry 0x5a. The next name,
     * activity_title_back, continues at 0x5b, which shows that numbering follows the full name in
     * one sequence rather than restarting for each prefix.
     */
    public static final int abc_vector_test=0x7f08005a;
    public static final int activity_title_back=0x7f08005b;
    public static final int anim_mic=0x7f08005c;
    public static final int arrow=0x7f08005d;
    public static final int audio_animation_left_list=0x7f08005e;
    public static final int audio_animation_right_list=0x7f08005f;
    public static final int avd_hide_password=0x7f080060;
    public static final int avd_show_password=0x7f080061;
    /**
     * Digits sort before letters ('5' is 0x35 and 'a' is 0x61), so bg_5_b takes 0x62, the first
     * bg_ entry, ahead of bg_add at 0x63.
     */
    public static final int bg_5_b=0x7f080062;
    public static final int bg_add=0x7f080063;
    public static final int bg_add_course=0x7f080064;
    public static final int bg_add_recipe=0x7f080065;
    public static final int bg_add_sub=0x7f080066;
    public static final int bg_agree=0x7f080067;
    public static final int bg_back=0x7f080068;
    public static final int bg_banner=0x7f080069;
    public static final int bg_bottom_10dp=0x7f08006a;
    public static final int bg_bottom_5dp_b=0x7f08006b;
    public static final int bg_btn_bind_card=0x7f08006c;
    public static final int bg_btn_login=0x7f08006d;
    public static final int bg_btn_ok=0x7f08006e;
    public static final int bg_btn_pay=0x7f08006f;
    public static final int bg_btn_save=0x7f080070;
    public static final int bg_chat_avatar=0x7f080071;
    public static final int bg_check=0x7f080072;
    public static final int bg_course=0x7f080073;
    public static final int bg_cover=0x7f080074;
    public static final int bg_dialog=0x7f080075;
    public static final int bg_edit=0x7f080076;
    public static final int bg_edit_clock=0x7f080077;
    public static final int bg_flow_selected=0x7f080078;
    public static final int bg_flow_text=0x7f080079;
    public static final int bg_flow_unselect=0x7f08007a;
    public static final int bg_log_out=0x7f08007b;
    public static final int bg_log_register=0x7f08007c;
    public static final int bg_log_select=0x7f08007d;
    /**
     * bg_login sorts after bg_log_out, bg_log_register and bg_log_select because '_' (0x5F) comes
     * before 'i' (0x69). That places it at 0x7e, after 0x7b through 0x7d.
     */
    public static final int bg_login=0x7f08007e;
    public static final int bg_notice_status=0x7f08007f;
    public static final int bg_notice_status_readed=0x7f080080;
    public static final int bg_pay=0x7f080081;
    public static final int bg_pay_unselect=0x7f080082;
    public static final int bg_privilege=0x7f080083;
    public static final int bg_publish_course=0x7f080084;
    public static final int bg_range_dialog=0x7f080085;
    public static final int bg_red_pointer=0x7f080086;
    public static final int bg_refuse=0x7f080087;
    public static final int bg_register=0x7f080088;
    public static final int bg_s_add=0x7f080089;
    public static final int bg_story=0x7f08008a;
    public static final int bg_sub=0x7f08008b;
    public static final int bg_tag=0x7f08008c;
    public static final int bg_tag_selected=0x7f08008d;
    public static final int bg_type_select=0x7f08008e;
    public static final int bg_voice_popup=0x7f08008f;
    public static final int bg_w_5dp=0x7f080090;
    public static final int bg_welcome=0x7f080091;
    public static final int bkg_loading_dlg=0x7f080092;
    public static final int black_background=0x7f080093;
    /**
     * The double underscore is part of the name as it stands. Java code refers to this field by
     * this exact identifier, so renaming it here alone would break those references.
     */
    public static final int crop__divider=0x7f080094;
    public static final int crop__ic_cancel=0x7f080095;
    public static final int crop__ic_done=0x7f080096;
    public static final int crop__selectable_background=0x7f080097;
    public static final int crop__texture=0x7f080098;
    public static final int crop__tile=0x7f080099;
    public static final int cv_bg_material=0x7f08009a;
    public static final int design_bottom_navigation_item_background=0x7f08009b;
    public static final int design_fab_background=0x7f08009c;
    public static final int design_ic_visibility=0x7f08009d;
    public static final int design_ic_visibility_off=0x7f08009e;
    public static final int design_password_eye=0x7f08009f;
    public static final int design_snackbar_background=0x7f0800a0;
    public static final int dialog_permission=0x7f0800a1;
    public static final int drop_down_shadow=0x7f0800a2;
    public static final int edit_cursor_shape=0x7f0800a3;
    public static final int emotion_complete=0x7f0800a4;
    public static final int emotion_error=0x7f0800a5;
    public static final int emotion_fail=0x7f0800a6;
    public static final int emotion_forbid=0x7f0800a7;
    public static final int emotion_info=0x7f0800a8;
    public static final int emotion_success=0x7f0800a9;
    public static final int emotion_waiting=0x7f0800aa;
    public static final int emotion_warning=0x7f0800ab;
    public static final int glide_bottom_selector=0x7f0800ac;
    public static final int gray_radius=0x7f0800ad;
    public static final int ic_arrow_back=0x7f0800ae;
    public static final int ic_arrow_drop_down_black_24dp=0x7f0800af;
    public static final int ic_break_connect=0x7f0800b0;
    public static final int ic_done_white=0x7f0800b1;
    public static final int ic_error=0x7f0800b2;
    public static final int ic_launcher_background=0x7f0800b3;
    public static final int ic_launcher_foreground=0x7f0800b4;
    public static final int ic_mtrl_chip_checked_black=0x7f0800b5;
    public static final int ic_mtrl_chip_checked_circle=0x7f0800b6;
    public static final int ic_mtrl_chip_close_circle=0x7f0800b7;
    public static final int ic_not_found=0x7f0800b8;
    public static final int ic_rabbit_no_data=0x7f0800b9;
    /**
     * ic_volume_0 through ic_volume_8 are nine consecutive IDs from 0x7f0800ba to 0x7f0800c2. So,
     * as numbered here, ic_volume_0 + 4 equals ic_volume_4 (0xba + 4 = 0xbe). Any arithmetic of
     * that kind depends on this numbering staying exactly as shown.
     */
    public static final int ic_volume_0=0x7f0800ba;
    public static final int ic_volume_1=0x7f0800bb;
    public static final int ic_volume_2=0x7f0800bc;
    public static final int ic_volume_3=0x7f0800bd;
    public static final int ic_volume_4=0x7f0800be;
    public static final int ic_volume_5=0x7f0800bf;
    public static final int ic_volume_6=0x7f0800c0;
    public static final int ic_volume_7=0x7f0800c1;
    public static final int ic_volume_8=0x7f0800c2;
    /**
     * This ID directly follows ic_volume_8, so ic_volume_0 + 9 equals 0x7f0800c3, which is this
     * entry and not a ninth volume step. An index computed past 8 lands here, and past 9 it lands
     * on ic_volume_wraning.
     */
    public static final int ic_volume_cancel=0x7f0800c3;
    public static final int ic_volume_wraning=0x7f0800c4;
    public static final int icon_video_landcon_cam_default=0x7f0800c5;
    public static final int icon_video_landcon_full=0x7f0800c6;
    public static final int image_placeholder=0x7f0800c7;
    public static final int in_anshul_hide_password=0x7f0800c8;
    public static final int in_anshul_show_password=0x7f0800c9;
    public static final int loading_point=0x7f0800ca;
    /**
     * message_shap_chat_bg (0xcb) and message_shape_chat_bg (0xcc) are two separate drawables. The
     * one without the e sorts first because '_' is below 'e'. Referring to one where the other is
     * meant silently picks the other drawable.
     */
    public static final int message_shap_chat_bg=0x7f0800cb;
    public static final int message_shape_chat_bg=0x7f0800cc;
    public static final int msg_state_fail_resend=0x7f0800cd;
    public static final int mtrl_snackbar_background=0x7f0800ce;
    public static final int mtrl_tabs_default_indicator=0x7f0800cf;
    public static final int navigation_empty_icon=0x7f0800d0;
    public static final int no_banner=0x7f0800d1;
    public static final int notification_action_background=0x7f0800d2;
    public static final int notification_bg=0x7f0800d3;
    public static final int notification_bg_low=0x7f0800d4;
    public static final int notification_bg_low_normal=0x7f0800d5;
    public static final int notification_bg_low_pressed=0x7f0800d6;
    public static final int notification_bg_normal=0x7f0800d7;
    public static final int notification_bg_normal_pressed=0x7f0800d8;
    public static final int notification_icon_background=0x7f0800d9;
    public static final int notification_template_icon_bg=0x7f0800da;
    public static final int notification_template_icon_low_bg=0x7f0800db;
    public static final int notification_tile_bg=0x7f0800dc;
    public static final int notify_panel_notification_icon_bg=0x7f0800dd;
    public static final int page_bottom_circle=0x7f0800de;
    /**
     * The qmui_ names occupy entries 0xdf through 0x115. That is 0x115 - 0xdf + 1 = 55 consecutive
     * IDs, one per field from here to qmui_tips_point.
     */
    public static final int qmui_dialog_action_btn_bg=0x7f0800df;
    public static final int qmui_dialog_action_button_bg_pressed=0x7f0800e0;
    public static final int qmui_dialog_bg=0x7f0800e1;
    public static final int qmui_divider=0x7f0800e2;
    public static final int qmui_divider_bottom_bitmap=0x7f0800e3;
    public static final int qmui_divider_top_bitmap=0x7f0800e4;
    public static final int qmui_edittext_bg_border_bottom=0x7f0800e5;
    public static final int qmui_icon_checkbox_checked=0x7f0800e6;
    public static final int qmui_icon_checkbox_normal=0x7f0800e7;
    public static final int qmui_icon_checkmark=0x7f0800e8;
    public static final int qmui_icon_chevron=0x7f0800e9;
    public static final int qmui_icon_notify_done=0x7f0800ea;
    public static final int qmui_icon_notify_error=0x7f0800eb;
    public static final int qmui_icon_notify_info=0x7f0800ec;
    public static final int qmui_icon_switch_checked=0x7f0800ed;
    public static final int qmui_icon_switch_normal=0x7f0800ee;
    public static final int qmui_icon_tip_new=0x7f0800ef;
    public static final int qmui_icon_topbar_back=0x7f0800f0;
    public static final int qmui_list_item_bg_with_border_bottom=0x7f0800f1;
    public static final int qmui_list_item_bg_with_border_bottom_inset=0x7f0800f2;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left=0x7f0800f3;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed=0x7f0800f4;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed=0x7f0800f5;
    public static final int qmui_list_item_bg_with_border_bottom_pressed=0x7f0800f6;
    public static final int qmui_list_item_bg_with_border_top=0x7f0800f7;
    public static final int qmui_list_item_bg_with_border_top_inset=0x7f0800f8;
    public static final int qmui_list_item_bg_with_border_top_inset_left=0x7f0800f9;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed=0x7f0800fa;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed=0x7f0800fb;
    public static final int qmui_list_item_bg_with_border_top_pressed=0x7f0800fc;
    public static final int qmui_list_item_bg_with_double_border=0x7f0800fd;
    public static final int qmui_list_item_bg_with_double_border_pressed=0x7f0800fe;
    public static final int qmui_popup_arrow_down=0x7f0800ff;
    public static final int qmui_popup_arrow_up=0x7f080100;
    public static final int qmui_popup_bg=0x7f080101;
    /**
     * qmui_s_checkbox follows qmui_popup_bg because 'p' < 's'. Within the qmui_s_ run, '_' sorts
     * before every lowercase letter, so all qmui_s_ names come before qmui_sign_count_view_bg.
     */
    public static final int qmui_s_checkbox=0x7f080102;
    public static final int qmui_s_dialog_check_mark=0x7f080103;
    public static final int qmui_s_icon_switch=0x7f080104;
    public static final int qmui_s_list_item_bg_with_border_bottom=0x7f080105;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset=0x7f080106;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left=0x7f080107;
    public static final int qmui_s_list_item_bg_with_border_double=0x7f080108;
    public static final int qmui_s_list_item_bg_with_border_none=0x7f080109;
    public static final int qmui_s_list_item_bg_with_border_top=0x7f08010a;
    public static final int qmui_s_list_item_bg_with_border_top_inset=0x7f08010b;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left=0x7f08010c;
    public static final int qmui_s_switch_thumb=0x7f08010d;
    public static final int qmui_s_switch_track=0x7f08010e;
    /**
     * qmui_sign_count_view_bg sits between qmui_s_switch_track (0x10e) and qmui_switch_thumb
     * (0x110). Its second character after "qmui_s" is 'i', which is above '_' and below 'w'.
     */
    public static final int qmui_sign_count_view_bg=0x7f08010f;
    public static final int qmui_switch_thumb=0x7f080110;
    public static final int qmui_switch_thumb_checked=0x7f080111;
    public static final int qmui_switch_track=0x7f080112;
    public static final int qmui_switch_track_checked=0x7f080113;
    public static final int qmui_tip_dialog_bg=0x7f080114;
    public static final int qmui_tips_point=0x7f080115;
    public static final int sample_footer_loading=0x7f080116;
    public static final int sample_footer_loading_progress=0x7f080117;
    /**
     * select_pay (0x118) precedes selector (0x119) because '_' (0x5F) is below 'o' (0x6F).
     * selector in turn precedes selector_bkg_clickable because a name that is a prefix of another
     * sorts first.
     */
    public static final int select_pay=0x7f080118;
    public static final int selector=0x7f080119;
    public static final int selector_bkg_clickable=0x7f08011a;
    public static final int selector_ctype_file=0x7f08011b;
    public static final int selector_ctype_image=0x7f08011c;
    public static final int selector_ctype_location=0x7f08011d;
    public static final int selector_ctype_video=0x7f08011e;
    public static final int selector_spinner=0x7f08011f;
    public static final int selector_tag=0x7f080120;
    public static final int selector_video_landcon_full=0x7f080121;
    /**
     * The digits in shape_666666_bg_transparent_20dp place it first among the shape_ names, at
     * 0x122, ahead of shape_btn_bg at 0x123.
     */
    public static final int shape_666666_bg_transparent_20dp=0x7f080122;
    public static final int shape_btn_bg=0x7f080123;
    public static final int shape_circle_orange=0x7f080124;
    public static final int shape_current=0x7f080125;
    public static final int shape_dlg_bkg=0x7f080126;
    public static final int shape_dot_gray=0x7f080127;
    public static final int shape_dot_orange=0x7f080128;
    public static final int shape_ff666666_bg_ffe935_20dp=0x7f080129;
    public static final int shape_msg=0x7f08012a;
    public static final int shape_notify_point=0x7f08012b;
    public static final int shape_session_btn_voice=0x7f08012c;
    public static final int shape_session_btn_voice_normal=0x7f08012d;
    public static final int shape_session_btn_voice_press=0x7f08012e;
    public static final int shape_unread=0x7f08012f;
    public static final int shape_white_update_bottom_10bg=0x7f080130;
    public static final int shape_white_update_top_10bg=0x7f080131;
    public static final int smart_show_emotion_toast_bg=0x7f080132;
    public static final int spinner_drawable=0x7f080133;
    public static final int swipe_back_left_shadow=0x7f080134;
    public static final int swipe_back_right_shadow=0x7f080135;
    public static final int tooltip_frame_dark=0x7f080136;
    public static final int tooltip_frame_light=0x7f080137;
    public static final int video_con_full_new_1=0x7f080138;
    public static final int video_network_error_note=0x7f080139;
    /**
     * This is the highest drawable entry here: 0x7f08013a & 0xFFFF is 0x13a (314). With the first
     * field at entry 7, the class holds 314 - 7 + 1 = 308 consecutive IDs.
     */
    public static final int white_radius=0x7f08013a;
}
