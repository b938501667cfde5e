package com.ms.sdk;

public final class R {
	private R() {}
	
	public static final class drawable {
		public static final int openup_ad_debug_circle_bg = 2131231054;
		public static final int openup_ad_debug_circle_button = 2131231055;
		public static final int openup_ad_debug_loading = 2131231056;
		public static final int openup_ad_debug_loading01 = 2131231057;
		public static final int openup_ad_debug_loading02 = 2131231058;
		public static final int openup_ad_debug_loading03 = 2131231059;
		public static final int openup_ad_debug_loading04 = 2131231060;
		public static final int openup_ad_debug_loading05 = 2131231061;
		public static final int openup_ad_debug_loading06 = 2131231062;
		public static final int openup_ad_debug_loading07 = 2131231063;
		public static final int openup_ad_debug_loading08 = 2131231064;
		public static final int openup_ad_debug_loading09 = 2131231065;
		public static final int openup_ad_debug_loading10 = 2131231066;
		public static final int openup_ad_debug_loading11 = 2131231067;
		public static final int openup_ad_debug_loading12 = 2131231068;
		public static final int openup_ad_debug_loading_bg = 2131231069;
		public static final int openup_ad_dialog_bg = 2131231070;
		public static final int openup_ad_icon_approved = 2131231071;
		public static final int openup_ad_icon_error = 2131231072;
		public static final int openup_ad_icon_expand = 2131231073;
		public static final int openup_ad_icon_play_orange = 2131231074;
		public static final int openup_ad_icon_play_refresh = 2131231075;
		public static final int openup_ad_icon_play_unlink = 2131231076;
		public static final int openup_ad_icon_play_white = 2131231077;
		public static final int openup_ad_icon_question = 2131231078;
		public static final int openup_ad_icon_warning = 2131231079;
		public static final int openup_ad_view_coner = 2131231080;
		
		private drawable() { }
	}
	public static final class layout {
		public static final int ad_activity_debug_interstitial = 2131492892;
		public static final int ad_activity_debug_video = 2131492893;
		public static final int openup_activity_self_inspect = 2131492988;
		public static final int openup_ad_activity_debug = 2131492989;
		public static final int openup_ad_activity_debug_explain = 2131492990;
		public static final int openup_ad_activity_debug_header = 2131492991;
		public static final int openup_ad_activity_dialog = 2131492992;
		public static final int openup_ad_debug_guide_view = 2131492993;
		public static final int openup_ad_debug_item_tree_list_second_level_loading = 2131492994;
		public static final int openup_ad_debug_item_tree_list_second_level_play = 2131492995;
		public static final int openup_ad_debug_item_tree_list_second_level_retry = 2131492996;
		public static final int openup_ad_debug_loading_view = 2131492997;
		public static final int openup_ad_debug_root = 2131492998;
		public static final int openup_ad_debug_success = 2131492999;
		public static final int openup_ad_inspect_item_expand = 2131493000;
		public static final int openup_ad_inspect_item_play = 2131493001;
		public static final int openup_ad_inspect_root_layout = 2131493002;
		public static final int openup_ad_item_debug_ad_union = 2131493003;
		public static final int openup_ad_item_debug_log_view = 2131493004;
		public static final int openup_ad_play_fragment_debug = 2131493005;
		public static final int openup_ad_play_fragment_debug_item = 2131493006;
		public static final int openup_ad_sdk_fragment_debug = 2131493007;
		public static final int openup_ad_sdk_fragment_debug_item = 2131493008;
		public static final int openup_ad_view_icon_ads = 2131493009;
		
		private layout() { }
	}
	public static final class id {
		public static final int aas_guide_layout = 2131296265;
		public static final int aas_loading_layout = 2131296266;
		public static final int adUnionLayout = 2131296320;
		public static final int ad_debug_explain = 2131296322;
		public static final int ad_debug_header = 2131296323;
		public static final int ad_debug_layout = 2131296324;
		public static final int ad_debug_listView = 2131296325;
		public static final int ad_debug_placement = 2131296326;
		public static final int ad_debug_ready = 2131296327;
		public static final int ad_debug_sdk = 2131296328;
		public static final int ad_debug_server = 2131296329;
		public static final int ad_debug_status = 2131296330;
		public static final int ad_debug_title = 2131296331;
		public static final int ad_debug_token = 2131296332;
		public static final int ad_debug_union = 2131296333;
		public static final int ad_debug_viewpager = 2131296334;
		public static final int ad_dialog_msg = 2131296335;
		public static final int ad_dialog_ok = 2131296336;
		public static final int ad_name = 2131296339;
		public static final int ad_union_layout = 2131296343;
		public static final int ad_up_inspect_root_rl = 2131296344;
		public static final int ad_up_inspect_root_tip = 2131296345;
		public static final int ad_up_inspect_title_back = 2131296346;
		public static final int ad_up_inspect_title_image = 2131296347;
		public static final int ad_version = 2131296348;
		public static final int extradebug_debug_root_rl = 2131296560;
		public static final int extradebug_debug_root_success = 2131296561;
		public static final int extradebug_lv = 2131296562;
		public static final int extradebug_root_tip = 2131296563;
		public static final int extradebug_title_back = 2131296564;
		public static final int extradebug_title_name_iv = 2131296565;
		public static final int iconButton = 2131296592;
		public static final int iconClickArea = 2131296593;
		public static final int iconGifImageView = 2131296594;
		public static final int iconTitle = 2131296595;
		public static final int icon_ad_explain = 2131296596;
		public static final int icon_ad_refresh = 2131296597;
		public static final int icon_ad_state = 2131296598;
		public static final int iv_close_guide = 2131296618;
		public static final int layout_ad_play = 2131296624;
		public static final int logMessageLayout = 2131296636;
		public static final int log_message = 2131296637;
		public static final int progressBar1 = 2131296704;
		public static final int tipTextView = 2131296801;
		public static final int txt_ad_type = 2131296839;
		public static final int up_ad_debug_rl_loading = 2131296846;
		public static final int up_ad_debug_rl_loading_root = 2131296847;
		public static final int up_ad_debug_success_root = 2131296848;
		public static final int up_ad_debug_treelist_second_default_root = 2131296849;
		public static final int up_ad_debug_treelist_second_loading_btn = 2131296850;
		public static final int up_ad_debug_treelist_second_play_btn = 2131296851;
		public static final int up_ad_debug_treelist_second_retry_btn = 2131296852;
		public static final int up_ad_inspect_discription = 2131296853;
		public static final int up_ad_inspect_guide_root = 2131296854;
		public static final int up_ad_inspect_image_flag = 2131296855;
		public static final int up_ad_inspect_item_bg_status = 2131296856;
		public static final int up_ad_inspect_item_sub_layout = 2131296857;
		public static final int up_ad_inspect_item_sub_layout2 = 2131296858;
		public static final int up_ad_inspect_item_sub_root = 2131296859;
		public static final int up_ad_inspect_item_title_layout = 2131296860;
		public static final int up_ad_inspect_listview = 2131296861;
		public static final int up_ad_inspect_play_layout = 2131296862;
		public static final int up_ad_inspect_progress_loading = 2131296863;
		public static final int up_ad_inspect_rl_loading_root = 2131296864;
		public static final int up_ad_inspect_sub_discription = 2131296865;
		public static final int up_ad_inspect_sub_discription2 = 2131296866;
		public static final int up_ad_inspect_sub_line2 = 2131296867;
		public static final int up_ad_inspect_sub_title = 2131296868;
		public static final int up_ad_inspect_sub_title2 = 2131296869;
		public static final int up_ad_inspect_success_root = 2131296870;
		public static final int up_ad_inspect_title = 2131296871;
		
		private id() { }
	}
	public static final class string {
		public static final int up_ad_debug_access = 2131689840;
		public static final int up_ad_debug_check_il_affs = 2131689841;
		public static final int up_ad_debug_check_init = 2131689842;
		public static final int up_ad_debug_check_internet = 2131689843;
		public static final int up_ad_debug_check_interstitialAds = 2131689844;
		public static final int up_ad_debug_check_permission = 2131689845;
		public static final int up_ad_debug_check_rd_affs = 2131689846;
		public static final int up_ad_debug_check_rewardvideo = 2131689847;
		public static final int up_ad_debug_check_selfinspect = 2131689848;
		public static final int up_ad_debug_check_support = 2131689849;
		public static final int up_ad_debug_common_unkown_msg = 2131689850;
		public static final int up_ad_debug_config_from_local = 2131689851;
		public static final int up_ad_debug_config_from_server = 2131689852;
		public static final int up_ad_debug_config_load_error = 2131689853;
		public static final int up_ad_debug_config_loaded = 2131689854;
		public static final int up_ad_debug_config_loading = 2131689855;
		public static final int up_ad_debug_config_waiting = 2131689856;
		public static final int up_ad_debug_config_wrong = 2131689857;
		public static final int up_ad_debug_done = 2131689858;
		public static final int up_ad_debug_error = 2131689859;
		public static final int up_ad_debug_error_appid = 2131689860;
		public static final int up_ad_debug_error_selfcheck_alytoken = 2131689861;
		public static final int up_ad_debug_error_selfcheck_initaly = 2131689862;
		public static final int up_ad_debug_guide_error_detail = 2131689863;
		public static final int up_ad_debug_guide_warning_detail = 2131689864;
		public static final int up_ad_debug_help_link = 2131689865;
		public static final int up_ad_debug_interstitialAds_done = 2131689866;
		public static final int up_ad_debug_interstitial_name = 2131689867;
		public static final int up_ad_debug_load_fail = 2131689868;
		public static final int up_ad_debug_loading = 2131689869;
		public static final int up_ad_debug_mis_analysis_init = 2131689870;
		public static final int up_ad_debug_mis_analysis_token = 2131689871;
		public static final int up_ad_debug_mis_onresume = 2131689872;
		public static final int up_ad_debug_missed_affs = 2131689873;
		public static final int up_ad_debug_missed_permission = 2131689874;
		public static final int up_ad_debug_missed_support = 2131689875;
		public static final int up_ad_debug_missed_support_android_ver = 2131689876;
		public static final int up_ad_debug_missed_support_eventbus = 2131689877;
		public static final int up_ad_debug_missed_support_gson = 2131689878;
		public static final int up_ad_debug_no_created = 2131689879;
		public static final int up_ad_debug_pass_test = 2131689880;
		public static final int up_ad_debug_pass_test_sub = 2131689881;
		public static final int up_ad_debug_passed_affs = 2131689882;
		public static final int up_ad_debug_passed_support = 2131689883;
		public static final int up_ad_debug_play = 2131689884;
		public static final int up_ad_debug_play_atleast_once_interstitialAds_play = 2131689885;
		public static final int up_ad_debug_play_atleast_once_rewardvideo_play = 2131689886;
		public static final int up_ad_debug_please_press_play = 2131689887;
		public static final int up_ad_debug_please_retry = 2131689888;
		public static final int up_ad_debug_please_retry_after_playsuccess = 2131689889;
		public static final int up_ad_debug_retry = 2131689890;
		public static final int up_ad_debug_rewardvideo_done = 2131689891;
		public static final int up_ad_debug_rewardvideo_name = 2131689892;
		public static final int up_ad_debug_rsk_error = 2131689893;
		public static final int up_ad_debug_sdkversion_error = 2131689894;
		public static final int up_ad_debug_self_inspect_msg = 2131689895;
		public static final int up_ad_debug_selfcheck_fail = 2131689896;
		public static final int up_ad_debug_selfcheck_pass = 2131689897;
		public static final int up_ad_debug_suggest_affs = 2131689898;
		public static final int up_ad_debug_title_name = 2131689899;
		public static final int up_ad_debug_warning = 2131689900;

		private string() { }
	}
	
	public static final class dimen {
		public static final int up_ad_debug_default_size = 2131165481;
		public static final int up_ad_debug_dimen_dialog_loading_height = 2131165482;
		public static final int up_ad_debug_dimen_dialog_loading_width = 2131165483;
		public static final int up_ad_debug_large_size = 2131165484;
		public static final int up_ad_debug_small_size = 2131165485;
		public static final int up_ad_debug_small_small_size = 2131165486;
		public static final int up_ad_inspect_item_layout_bottom_margin = 2131165487;
		public static final int up_ad_inspect_item_layout_height = 2131165488;
		public static final int up_ad_inspect_item_left_margin = 2131165489;
		public static final int up_ad_inspect_item_play_height = 2131165490;
		public static final int up_ad_inspect_item_play_layout_height = 2131165491;
		public static final int up_ad_inspect_item_play_width = 2131165492;
		public static final int up_ad_inspect_item_result_flag_size = 2131165493;
		public static final int up_ad_inspect_item_right_margin = 2131165494;
		public static final int up_ad_inspect_item_status_width = 2131165495;
		public static final int up_ad_inspect_item_sub_layout_height = 2131165496;
		public static final int up_ad_inspect_item_sub_left_margin = 2131165497;
		private dimen() { }
	}
	
	public static final class color {
		private color() { }
		
		public static final int ad_bg_color_green = 2131099674;
		public static final int ad_inner_color_gray_dark = 2131099675;
		public static final int ad_inner_color_gray_light = 2131099676;
		public static final int ad_inner_color_line = 2131099677;
		public static final int debug_color_gray = 2131099775;
		public static final int debug_color_green = 2131099776;
		public static final int debug_text_color_blue = 2131099777;
		public static final int debug_text_color_dark = 2131099778;
		public static final int debug_text_color_gray = 2131099779;
		public static final int debug_text_color_light = 2131099780;
		public static final int debug_text_color_white = 2131099781;
		public static final int up_ad_debug_color_black_1 = 2131099909;
		public static final int up_ad_debug_color_card_background = 2131099910;
		public static final int up_ad_debug_color_common_line_gray = 2131099911;
		public static final int up_ad_debug_color_common_text_black = 2131099912;
		public static final int up_ad_debug_color_error_bg = 2131099913;
		public static final int up_ad_debug_color_green_background = 2131099914;
		public static final int up_ad_debug_color_line_gray = 2131099915;
		public static final int up_ad_debug_color_line_red = 2131099916;
		public static final int up_ad_debug_color_lookup_tip_text = 2131099917;
		public static final int up_ad_debug_color_text_2 = 2131099918;
		public static final int up_ad_debug_color_text_3 = 2131099919;
		public static final int up_ad_debug_color_text_4 = 2131099920;
		public static final int up_ad_debug_color_text_blue = 2131099921;
		public static final int up_ad_debug_color_text_gray = 2131099922;
		public static final int up_ad_debug_color_text_red = 2131099923;
		public static final int up_ad_debug_color_text_yellow = 2131099924;
		public static final int up_ad_debug_color_translucent = 2131099925;
		public static final int up_ad_debug_color_transparent = 2131099926;
		public static final int up_ad_debug_color_white = 2131099927;
		public static final int up_ad_debug_tabselected_color = 2131099928;
	}
	
	public static final class anim {
		private anim() { }
		
		public static final int openup_ad_anim_inspect_scale = 2130772004;
	}
	
	public static final class style {
		public static final int Theme_NendAd_Interstitial = 2131755409;
		public static final int UpAlertDialogStyle = 2131755440;
		public static final int UpDialogStyle = 2131755441;
		public static final int up_debug_mProgress_circle = 2131755588;
		private style() { }
	}
	public static final class mipmap {
		public static final int openup_ad_debug_access = 2131558402;
		public static final int openup_ad_debug_back = 2131558403;
		public static final int openup_ad_debug_close = 2131558404;
		public static final int openup_ad_debug_error = 2131558405;
		public static final int openup_ad_debug_play = 2131558406;
		public static final int openup_ad_debug_play_red = 2131558407;
		public static final int openup_ad_debug_restore = 2131558408;
		public static final int openup_ad_debug_restore_red = 2131558409;
		public static final int openup_ad_debug_success = 2131558410;
		public static final int openup_ad_debug_title_icon = 2131558411;
		public static final int openup_ad_debug_warring = 2131558412;

		private mipmap() { }
	}
}
