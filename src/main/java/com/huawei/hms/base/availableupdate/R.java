package com.huawei.hms.base.availableupdate;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886650;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820607;
        public static final int hms_abort = 2131820782;
        public static final int hms_abort_message = 2131820783;
        public static final int hms_base_google = 2131820784;
        public static final int hms_base_vmall = 2131820785;
        public static final int hms_bindfaildlg_message = 2131820786;
        public static final int hms_bindfaildlg_title = 2131820787;
        public static final int hms_cancel = 2131820788;
        public static final int hms_check_failure = 2131820789;
        public static final int hms_check_no_update = 2131820790;
        public static final int hms_checking = 2131820791;
        public static final int hms_confirm = 2131820792;
        public static final int hms_download_failure = 2131820793;
        public static final int hms_download_no_space = 2131820794;
        public static final int hms_download_retry = 2131820795;
        public static final int hms_downloading = 2131820796;
        public static final int hms_downloading_loading = 2131820797;
        public static final int hms_downloading_new = 2131820798;
        public static final int hms_gamebox_name = 2131820799;
        public static final int hms_install = 2131820800;
        public static final int hms_install_message = 2131820801;
        public static final int hms_retry = 2131820805;
        public static final int hms_update = 2131820806;
        public static final int hms_update_continue = 2131820807;
        public static final int hms_update_message = 2131820808;
        public static final int hms_update_message_new = 2131820809;
        public static final int hms_update_nettype = 2131820810;
        public static final int hms_update_title = 2131820811;
        public static final int upsdk_app_dl_installing = 2131821447;
        public static final int upsdk_app_download_info_new = 2131821448;
        public static final int upsdk_app_size = 2131821449;
        public static final int upsdk_app_version = 2131821450;
        public static final int upsdk_cancel = 2131821451;
        public static final int upsdk_checking_update_prompt = 2131821452;
        public static final int upsdk_choice_update = 2131821453;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821454;
        public static final int upsdk_detail = 2131821455;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821456;
        public static final int upsdk_install = 2131821457;
        public static final int upsdk_no_available_network_prompt_toast = 2131821458;
        public static final int upsdk_ota_app_name = 2131821459;
        public static final int upsdk_ota_cancel = 2131821460;
        public static final int upsdk_ota_force_cancel_new = 2131821461;
        public static final int upsdk_ota_notify_updatebtn = 2131821462;
        public static final int upsdk_ota_title = 2131821463;
        public static final int upsdk_storage_utils = 2131821464;
        public static final int upsdk_store_url = 2131821465;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821466;
        public static final int upsdk_third_app_dl_install_failed = 2131821467;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821468;
        public static final int upsdk_update_check_no_new_version = 2131821469;
        public static final int upsdk_updating = 2131821470;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492905;
        public static final int hms_download_progress = 2131493022;
        public static final int upsdk_app_dl_progress_dialog = 2131493243;
        public static final int upsdk_ota_update_view = 2131493244;

        private layout() {
        }
    }

    public static final class id {
        public static final int action = 2131296286;
        public static final int allsize_textview = 2131296326;
        public static final int appsize_textview = 2131296329;
        public static final int cancel_bg = 2131296380;
        public static final int cancel_imageview = 2131296381;
        public static final int content_layout = 2131296419;
        public static final int content_textview = 2131296420;
        public static final int divider = 2131296452;
        public static final int download_info_progress = 2131296455;
        public static final int enable_service_text = 2131296464;
        public static final int hms_message_text = 2131296594;
        public static final int hms_progress_bar = 2131296595;
        public static final int hms_progress_text = 2131296596;
        public static final int name_layout = 2131296932;
        public static final int name_textview = 2131296933;
        public static final int scroll_layout = 2131297410;
        public static final int size_layout = 2131297447;
        public static final int third_app_dl_progress_text = 2131297498;
        public static final int third_app_dl_progressbar = 2131297499;
        public static final int third_app_warn_text = 2131297500;
        public static final int version_layout = 2131297739;
        public static final int version_textview = 2131297740;

        private id() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231482;
        public static final int upsdk_cancel_bg = 2131231483;
        public static final int upsdk_cancel_normal = 2131231484;
        public static final int upsdk_cancel_pressed_bg = 2131231485;
        public static final int upsdk_third_download_bg = 2131231486;
        public static final int upsdk_update_all_button = 2131231487;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131165602;
        public static final int upsdk_margin_m = 2131165603;
        public static final int upsdk_margin_xs = 2131165604;
        public static final int upsdk_master_body_2 = 2131165605;
        public static final int upsdk_master_subtitle = 2131165606;

        private dimen() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099799;
        public static final int emui_color_gray_10 = 2131099800;
        public static final int emui_color_gray_7 = 2131099801;
        public static final int upsdk_blue_text_007dff = 2131100010;
        public static final int upsdk_category_button_select_pressed = 2131100011;
        public static final int upsdk_color_gray_1 = 2131100012;
        public static final int upsdk_color_gray_10 = 2131100013;
        public static final int upsdk_color_gray_7 = 2131100014;
        public static final int upsdk_white = 2131100015;

        private color() {
        }
    }
}
