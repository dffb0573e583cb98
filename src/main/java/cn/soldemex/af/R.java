package cn.soldemex.af;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int beginning = 0x7f08004c;
        public static final int bottomBar = 0x7f080051;
        public static final int end = 0x7f0800c4;
        public static final int item_touch_helper_previous_elevation = 0x7f08014f;
        public static final int middle = 0x7f0801f0;
        public static final int multiple = 0x7f080209;
        public static final int none = 0x7f08020f;
        public static final int ptr_empty_iv_empty = 0x7f08021e;
        public static final int ptr_empty_iv_error = 0x7f08021f;
        public static final int ptr_empty_iv_loading = 0x7f080220;
        public static final int ptr_empty_layout_empty = 0x7f080221;
        public static final int ptr_empty_layout_error = 0x7f080222;
        public static final int ptr_empty_layout_loading = 0x7f080223;
        public static final int ptr_empty_tv_empty = 0x7f080224;
        public static final int ptr_empty_tv_error = 0x7f080225;
        public static final int ptr_empty_tv_loading = 0x7f080226;
        public static final int single = 0x7f080287;
        public static final int smContentView = 0x7f080288;
        public static final int smMenuView = 0x7f080289;
        public static final int titleBar = 0x7f0802bb;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060067;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060068;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060069;
    }

    public static final class attr {
        private attr() {
        }

        public static final int anim_duration = 0x7f030038;
        public static final int autoLoad = 0x7f03003c;
        public static final int borderColor = 0x7f030059;
        public static final int borderWidth = 0x7f03005a;
        public static final int debug = 0x7f030097;
        public static final int degree = 0x7f030099;
        public static final int disableWipe = 0x7f03009d;
        public static final int dividerColor = 0x7f0300a0;
        public static final int dividerHeight = 0x7f0300a1;
        public static final int edgeColor = 0x7f0300a9;
        public static final int fl_choiceMode = 0x7f0300b6;
        public static final int fl_columns = 0x7f0300b7;
        public static final int fl_gridRatio = 0x7f0300b8;
        public static final int fl_hDivider = 0x7f0300b9;
        public static final int fl_hDividerPadding = 0x7f0300ba;
        public static final int fl_hDividerShow = 0x7f0300bb;
        public static final int fl_hDividerWidth = 0x7f0300bc;
        public static final int fl_hSpacing = 0x7f0300bd;
        public static final int fl_vDivider = 0x7f0300be;
        public static final int fl_vDividerHeight = 0x7f0300bf;
        public static final int fl_vDividerPadding = 0x7f0300c0;
        public static final int fl_vDividerShow = 0x7f0300c1;
        public static final int fl_vSpacing = 0x7f0300c2;
        public static final int isCircle = 0x7f0300e0;
        public static final int layoutManager = 0x7f0300e9;
        public static final int pressColor = 0x7f03012a;
        public static final int pstsDividerColor = 0x7f03012d;
        public static final int pstsDividerPadding = 0x7f03012e;
        public static final int pstsIndicatorColor = 0x7f03012f;
        public static final int pstsIndicatorHeight = 0x7f030130;
        public static final int pstsOneScreenTabs = 0x7f030131;
        public static final int pstsScrollOffset = 0x7f030132;
        public static final int pstsSelectedTextColor = 0x7f030133;
        public static final int pstsShouldExpand = 0x7f030134;
        public static final int pstsTabBackground = 0x7f030135;
        public static final int pstsTabPaddingLeftRight = 0x7f030136;
        public static final int pstsTextAllCaps = 0x7f030137;
        public static final int pstsUnderlineColor = 0x7f030138;
        public static final int pstsUnderlineHeight = 0x7f030139;
        public static final int ptr_autoLoad = 0x7f03013a;
        public static final int ptr_content = 0x7f03013b;
        public static final int ptr_empty = 0x7f03013c;
        public static final int ratio = 0x7f030143;
        public static final int recyclerView = 0x7f030144;
        public static final int reverseLayout = 0x7f030146;
        public static final int snapVelocity = 0x7f030162;
        public static final int spanCount = 0x7f030165;
        public static final int stackFromEnd = 0x7f03016b;
        public static final int tabItemId = 0x7f030179;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RecyclerView = { 16842948, 16842993, 0x7f0300b0, 0x7f0300b1,
                0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300e9, 0x7f030146, 0x7f030165,
                0x7f03016b };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RotateTextView = { 0x7f030099 };
        public static final int RotateTextView_degree = 0;
        public static final int[] RatioImageView = { 0x7f030143 };
        public static final int RatioImageView_ratio = 0;
        public static final int[] PagerSlidingTabStrip = { 0x7f03012d, 0x7f03012e,
                0x7f03012f, 0x7f030130, 0x7f030131, 0x7f030132,
                0x7f030133, 0x7f030134, 0x7f030135,
                0x7f030136, 0x7f030137, 0x7f030138,
                0x7f030139 };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsOneScreenTabs = 4;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 5;
        public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 11;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 12;
        public static final int[] RefreshLayout = { 0x7f03013a, 0x7f03013b, 0x7f03013c };
        public static final int RefreshLayout_ptr_autoLoad = 0;
        public static final int RefreshLayout_ptr_content = 1;
        public static final int RefreshLayout_ptr_empty = 2;
        public static final int[] RefreshRecyclerView = { 0x7f03003c, 0x7f0300a0, 0x7f0300a1,
                0x7f030144 };
        public static final int RefreshRecyclerView_autoLoad = 0;
        public static final int RefreshRecyclerView_dividerColor = 1;
        public static final int RefreshRecyclerView_dividerHeight = 2;
        public static final int RefreshRecyclerView_recyclerView = 3;
        public static final int[] RoundButton = { 0x10101a8, 0x7f030059, 0x7f03005a };
        public static final int RoundButton_android_radius = 0;
        public static final int RoundButton_borderColor = 1;
        public static final int RoundButton_borderWidth = 2;
        public static final int[] RoundImageView = { 0x10101a8, 0x7f030059, 0x7f03005a,
                0x7f0300e0, 0x7f03012a };
        public static final int RoundImageView_android_radius = 0;
        public static final int RoundImageView_borderColor = 1;
        public static final int RoundImageView_borderWidth = 2;
        public static final int RoundImageView_isCircle = 3;
        public static final int RoundImageView_pressColor = 4;
        public static final int[] Preference = { 0x1010002, 0x101000d, 0x10100af,
                0x10100d4, 0x10100f2, 0x1010170,
                0x10101e1, 0x10101e8, 0x10101e9 };
        public static final int Preference_android_icon = 0;
        public static final int Preference_android_persistent = 1;
        public static final int Preference_android_gravity = 2;
        public static final int Preference_android_background = 3;
        public static final int Preference_android_layout = 4;
        public static final int Preference_android_drawableRight = 5;
        public static final int Preference_android_title = 6;
        public static final int Preference_android_key = 7;
        public static final int Preference_android_summary = 8;
        public static final int[] ScrollLayout = { 0x7f030097, 0x7f030162 };
        public static final int ScrollLayout_debug = 0;
        public static final int ScrollLayout_snapVelocity = 1;
        public static final int[] TableView = { 0x10100af, 0x1010114, 0x1010115, 0x1010118 };
        public static final int TableView_android_gravity = 0;
        public static final int TableView_android_horizontalSpacing = 1;
        public static final int TableView_android_numColumns = 3;
        public static final int TableView_android_verticalSpacing = 2;
        public static final int[] ViewPagerV4 = { 0x7f03009d };
        public static final int ViewPagerV4_disableWipe = 0;
        public static final int[] TableContainer = { 0x10100e0, 0x7f0300a9, 0x7f0300b7, 0x7f0300b9,
                0x7f0300ba, 0x7f0300bb, 0x7f0300bc, 0x7f0300bd,
                0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f0300c1,
                0x7f0300c2 };
        public static final int TableContainer_android_fadingEdgeLength = 0;
        public static final int TableContainer_edgeColor = 1;
        public static final int TableContainer_fl_columns = 2;
        public static final int TableContainer_fl_hDivider = 3;
        public static final int TableContainer_fl_hDividerPadding = 4;
        public static final int TableContainer_fl_hDividerShow = 5;
        public static final int TableContainer_fl_hDividerWidth = 6;
        public static final int TableContainer_fl_hSpacing = 7;
        public static final int TableContainer_fl_vDivider = 8;
        public static final int TableContainer_fl_vDividerHeight = 9;
        public static final int TableContainer_fl_vDividerPadding = 10;
        public static final int TableContainer_fl_vDividerShow = 11;
        public static final int TableContainer_fl_vSpacing = 12;
        public static final int[] FlowLayout = { 0x10100af, 0x1010114, 0x1010115,
                0x1010118, 0x1010129, 0x101012a,
                0x101012b, 0x1010329, 0x101032a,
                0x7f0300b6, 0x7f0300b7, 0x7f0300b8,
                0x7f0300b9, 0x7f0300ba, 0x7f0300bb,
                0x7f0300bc, 0x7f0300bd, 0x7f0300be,
                0x7f0300bf, 0x7f0300c0, 0x7f0300c1,
                0x7f0300c2 };
        public static final int FlowLayout_android_gravity = 0;
        public static final int FlowLayout_android_horizontalSpacing = 1;
        public static final int FlowLayout_android_verticalSpacing = 2;
        public static final int FlowLayout_android_numColumns = 3;
        public static final int FlowLayout_android_divider = 4;
        public static final int FlowLayout_android_dividerHeight = 5;
        public static final int FlowLayout_android_choiceMode = 6;
        public static final int FlowLayout_android_showDividers = 7;
        public static final int FlowLayout_android_dividerPadding = 8;
        public static final int FlowLayout_fl_choiceMode = 9;
        public static final int FlowLayout_fl_columns = 10;
        public static final int FlowLayout_fl_gridRatio = 11;
        public static final int FlowLayout_fl_hDivider = 12;
        public static final int FlowLayout_fl_hDividerPadding = 13;
        public static final int FlowLayout_fl_hDividerShow = 14;
        public static final int FlowLayout_fl_hDividerWidth = 15;
        public static final int FlowLayout_fl_hSpacing = 16;
        public static final int FlowLayout_fl_vDivider = 17;
        public static final int FlowLayout_fl_vDividerHeight = 18;
        public static final int FlowLayout_fl_vDividerPadding = 19;
        public static final int FlowLayout_fl_vDividerShow = 20;
        public static final int FlowLayout_fl_vSpacing = 21;
        public static final int[] expandView = { 0x7f030179 };
        public static final int expandView_tabItemId = 0;
        public static final int[] SwipeMenu = { 0x7f030038 };
        public static final int SwipeMenu_anim_duration = 0;
    }
}
