package com.talnero.hybrid;

public final class R {
  public static final class anim {
    private anim() {}
  }
  public static final class animator {
    private animator() {}
  }
  public static final class array {
    private array() {}
  }
  public static final class attr {
    private attr() {}
  }
  public static final class bool {
    private bool() {}
  }
  public static final class color {
    private color() {}
  }
  public static final class dimen {
    private dimen() {}
  }
  public static final class drawable {
    private drawable() {}
  }
  public static final class id {
    private id() {}
  }
  public static final class integer {
    private integer() {}
  }
  public static final class interpolator {
    private interpolator() {}
  }
  public static final class layout {
    private layout() {}
  }
  public static final class raw {
    private raw() {}
  }
  public static final class string {
    private string() {}
  }
  public static final class style {
    private style() {}
  }
  public static final class styleable {
    public static final int[] ActionBar = {
            0x7f040041, 0x7f040048, 0x7f040049, 0x7f040112, 0x7f040113, 0x7f040114,
            0x7f040115, 0x7f040116, 0x7f040117, 0x7f04013a, 0x7f04014a, 0x7f04014c,
            0x7f040162, 0x7f0401ab, 0x7f0401b2, 0x7f0401b8, 0x7f0401b9, 0x7f0401bb,
            0x7f0401c7, 0x7f0401e1, 0x7f040249, 0x7f04028e, 0x7f0402aa, 0x7f0402ae,
            0x7f0402af, 0x7f040352, 0x7f040355, 0x7f0403a8, 0x7f0403b3
    };
    public static final int[] ActionBarLayout = {
            0x010100b3
    };
    public static final int[] ActionMenuItemView = {
            0x0101013f
    };
    public static final int[] ActionMenuView = {
    };
    public static final int[] ActionMode = {
            0x7f040041, 0x7f040048, 0x7f0400e2, 0x7f0401ab, 0x7f040355, 0x7f0403b3
    };
    public static final int[] ActivityChooserView = {
            0x7f040177, 0x7f0401d4
    };
    public static final int[] AlertDialog = {
            0x010100f2, 0x7f0400a8, 0x7f0400a9, 0x7f04023e, 0x7f04023f, 0x7f04028a,
            0x7f0402eb, 0x7f0402ed
    };
    public static final int[] AnimatedStateListDrawableCompat = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    public static final int[] AnimatedStateListDrawableItem = {
            0x010100d0, 0x01010199
    };
    public static final int[] AnimatedStateListDrawableTransition = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    public static final int[] AppBarLayout = {
            0x010100d4, 0x0101048f, 0x01010540, 0x7f040162, 0x7f04017e, 0x7f040235,
            0x7f040236, 0x7f04034c
    };
    public static final int[] AppBarLayoutStates = {
            0x7f040346, 0x7f040347, 0x7f040349, 0x7f04034a
    };
    public static final int[] AppBarLayout_Layout = {
            0x7f040231, 0x7f040232
    };
    public static final int[] AppCompatImageView = {
            0x01010119, 0x7f040301, 0x7f0403a6, 0x7f0403a7
    };
    public static final int[] AppCompatSeekBar = {
            0x01010142, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5
    };
    public static final int[] AppCompatTextHelper = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392,
            0x01010393
    };
    public static final int[] AppCompatTextView = {
            0x01010034, 0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d,
            0x7f040150, 0x7f040151, 0x7f040152, 0x7f040153, 0x7f040155, 0x7f040156,
            0x7f040157, 0x7f040158, 0x7f040196, 0x7f040199, 0x7f0401a1, 0x7f0401f3,
            0x7f040237, 0x7f04037e, 0x7f040399
    };
    public static final int[] AppCompatTheme = {
            0x01010057, 0x010100ae, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004,
            0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a,
            0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000f, 0x7f040010, 0x7f040011,
            0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017,
            0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d,
            0x7f04001e, 0x7f04001f, 0x7f040023, 0x7f040025, 0x7f040026, 0x7f040027,
            0x7f040028, 0x7f040037, 0x7f040090, 0x7f0400a1, 0x7f0400a2, 0x7f0400a3,
            0x7f0400a4, 0x7f0400a5, 0x7f0400ab, 0x7f0400ac, 0x7f0400ba, 0x7f0400c1,
            0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef,
            0x7f0400f0, 0x7f0400f7, 0x7f0400f8, 0x7f0400ff, 0x7f04011e, 0x7f040147,
            0x7f040148, 0x7f040149, 0x7f04014d, 0x7f04014f, 0x7f04015b, 0x7f04015c,
            0x7f04015f, 0x7f040160, 0x7f040161, 0x7f0401b8, 0x7f0401c6, 0x7f04023a,
            0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f040240, 0x7f040241, 0x7f040242,
            0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248,
            0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f0402a9, 0x7f0402ab, 0x7f0402c6,
            0x7f0402c9, 0x7f0402ca, 0x7f0402cb, 0x7f0402d9, 0x7f0402da, 0x7f0402dc,
            0x7f0402dd, 0x7f0402f7, 0x7f0402f8, 0x7f040359, 0x7f040389, 0x7f04038b,
            0x7f04038c, 0x7f04038d, 0x7f04038f, 0x7f040390, 0x7f040391, 0x7f040392,
            0x7f040395, 0x7f040396, 0x7f0403b5, 0x7f0403b6, 0x7f0403b7, 0x7f0403b8,
            0x7f0403d3, 0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e3,
            0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8
    };
    public static final int[] BottomNavigationView = {
            0x7f04004a, 0x7f040162, 0x7f0401d8, 0x7f0401db, 0x7f0401dd, 0x7f0401de,
            0x7f0401e2, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f2, 0x7f040278
    };
    public static final int[] BottomSheetBehavior_Layout = {
            0x01010440, 0x7f04004a, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089,
            0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f0402e2, 0x7f0402e5
    };
    public static final int[] ButtonBarLayout = {
            0x7f040029
    };
    public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b4,
            0x7f0400b5, 0x7f0400b6, 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b,
            0x7f04011c
    };
    public static final int[] ChooseLogin = {
            0x7f0401df
    };
    public static final int[] CirclePageIndicator = {
            0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1
    };
    public static final int[] CircularProgressBar = {
            0x7f040132, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
            0x7f040138, 0x7f040139
    };
    public static final int[] CollapsingToolbarLayout = {
            0x7f0400e7, 0x7f0400e8, 0x7f04011d, 0x7f04017f, 0x7f040180, 0x7f040181,
            0x7f040182, 0x7f040183, 0x7f040184, 0x7f040185, 0x7f0402d3, 0x7f0402d5,
            0x7f04034d, 0x7f0403a8, 0x7f0403a9, 0x7f0403b4
    };
    public static final int[] CollapsingToolbarLayout_Layout = {
            0x7f0401fa, 0x7f0401fb
    };
    public static final int[] ColorStateListItem = {
            0x010101a5, 0x0101031f, 0x7f04002a
    };
    public static final int[] CompoundButton = {
            0x01010107, 0x7f0400a6, 0x7f0400ad, 0x7f0400ae
    };
    public static final int[] ConstraintLayout_Layout = {
            0x010100c4, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x7f040069,
            0x7f04006a, 0x7f0400b9, 0x7f04010e, 0x7f04010f, 0x7f0401fc, 0x7f0401fd,
            0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040202, 0x7f040203,
            0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f040209,
            0x7f04020a, 0x7f04020b, 0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f04020f,
            0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214, 0x7f040215,
            0x7f040216, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b,
            0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221,
            0x7f040222, 0x7f040223, 0x7f040224, 0x7f040226, 0x7f040227, 0x7f040228,
            0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f040230
    };
    public static final int[] ConstraintLayout_placeholder = {
            0x7f040110, 0x7f040165
    };
    public static final int[] ConstraintSet = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7,
            0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5,
            0x010103b6, 0x010103fa, 0x01010440, 0x7f040069, 0x7f04006a, 0x7f0400b9,
            0x7f04010f, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200,
            0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206,
            0x7f040207, 0x7f040208, 0x7f040209, 0x7f04020a, 0x7f04020b, 0x7f04020c,
            0x7f04020d, 0x7f04020e, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212,
            0x7f040213, 0x7f040214, 0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218,
            0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e,
            0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224,
            0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b,
            0x7f04022c, 0x7f04022d
    };
    public static final int[] CoordinatorLayout = {
            0x7f0401f1, 0x7f04034b
    };
    public static final int[] CoordinatorLayout_Layout = {
            0x010100b3, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f040225, 0x7f04022e,
            0x7f04022f
    };
    public static final int[] CycleBannerView = {
            0x7f04013b, 0x7f04013c
    };
    public static final int[] DrawerArrowToggle = {
            0x7f040035, 0x7f040036, 0x7f040066, 0x7f0400e9, 0x7f040154, 0x7f0401a4,
            0x7f0402f5, 0x7f04039f
    };
    public static final int[] DrawerLayout = {
            0x7f040162
    };
    public static final int[] EqualizerSwitchButton = {
            0x7f04035b
    };
    public static final int[] FloatingActionButton = {
            0x7f04004a, 0x7f04004b, 0x7f04008f, 0x7f040162, 0x7f04016e, 0x7f04018d,
            0x7f04018e, 0x7f0401b1, 0x7f0401ba, 0x7f040274, 0x7f0402ad, 0x7f0402d1,
            0x7f0402e2, 0x7f0402e5, 0x7f0402e9, 0x7f0403d1
    };
    public static final int[] FloatingActionButton_Behavior_Layout = {
            0x7f040084
    };
    public static final int[] FontFamily = {
            0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f
    };
    public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040198,
            0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0403bf
    };
    public static final int[] ForegroundLinearLayout = {
            0x01010109, 0x01010200, 0x7f0401a3
    };
    public static final int[] Fragment = {
            0x01010003, 0x010100d0, 0x010100d1
    };
    public static final int[] FragmentContainerView = {
            0x01010003, 0x010100d1
    };
    public static final int[] GradientColor = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
            0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] GradientColorItem = {
            0x010101a5, 0x01010514
    };
    public static final int[] LinearConstraintLayout = {
            0x010100c4
    };
    public static final int[] LinearLayoutCompat = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f04014c,
            0x7f04014e, 0x7f040277, 0x7f0402e8
    };
    public static final int[] LinearLayoutCompat_Layout = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] ListPopupWindow = {
            0x010102ac, 0x010102ad
    };
    public static final int[] LiveTagView = {
            0x7f04003e
    };
    public static final int[] LoadingImageView = {
            0x7f0400d6, 0x7f0401c4, 0x7f0401c5
    };
    public static final int[] LottieAnimationView = {
            0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251,
            0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
            0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b
    };
    public static final int[] MaterialProgressBar = {
            0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281,
            0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287,
            0x7f040288, 0x7f040289
    };
    public static final int[] MenuGroup = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };
    public static final int[] MenuItem = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
            0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4,
            0x010101e5, 0x0101026f, 0x7f04000e, 0x7f040020, 0x7f040022, 0x7f04002b,
            0x7f040111, 0x7f0401c1, 0x7f0401c2, 0x7f040295, 0x7f0402e7, 0x7f0403b9
    };
    public static final int[] MenuView = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130,
            0x01010131, 0x7f0402ac, 0x7f040350
    };
    public static final int[] NavigationView = {
            0x010100d4, 0x010100dd, 0x0101011f, 0x7f040162, 0x7f0401a8, 0x7f0401d8,
            0x7f0401da, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401e0, 0x7f0401e3,
            0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9,
            0x7f0401ed, 0x7f0401f0, 0x7f040278
    };
    public static final int[] PlayerRectFrame = {
            0x7f0402cc
    };
    public static final int[] PlayerRectLayout = {
            0x7f0402a3
    };
    public static final int[] PopupWindow = {
            0x01010176, 0x010102c9, 0x7f040296
    };
    public static final int[] PopupWindowBackgroundState = {
            0x7f040345
    };
    public static final int[] PraiseImageView = {
            0x7f040291, 0x7f0402db
    };
    public static final int[] ProviderLogoView = {
            0x7f040146, 0x7f04015e
    };
    public static final int[] PullToRefresh = {
            0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6,
            0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc,
            0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2,
            0x7f0402c3
    };
    public static final int[] RatioByWidthView = {
            0x7f0403dd
    };
    public static final int[] RectFrame = {
            0x7f0402cc
    };
    public static final int[] RecycleListView = {
            0x7f040297, 0x7f04029a
    };
    public static final int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f04018f, 0x7f040190, 0x7f040191,
            0x7f040192, 0x7f040193, 0x7f0401f6, 0x7f0402ce, 0x7f0402f4, 0x7f04033e
    };
    public static final int[] RoundFrameLayout = {
            0x7f040092, 0x7f040094, 0x7f0402c7, 0x7f0403ba, 0x7f0403bb
    };
    public static final int[] ScrimInsetsFrameLayout = {
            0x7f0401d5
    };
    public static final int[] ScrollingViewBehavior_Layout = {
            0x7f04008a
    };
    public static final int[] SearchView = {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0400db, 0x7f04010c,
            0x7f040144, 0x7f0401a5, 0x7f0401c3, 0x7f0401f5, 0x7f0402c4, 0x7f0402c5,
            0x7f0402d7, 0x7f0402d8, 0x7f040351, 0x7f040356, 0x7f0403d8
    };
    public static final int[] SignInButton = {
            0x7f0400aa, 0x7f0400fb, 0x7f0402d2
    };
    public static final int[] SimpleIndexBar = {
            0x7f0401c8, 0x7f0401c9
    };
    public static final int[] SlidingTabLayout = {
            0x7f0400da, 0x7f04014b, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd,
            0x7f0402d6, 0x7f0402df, 0x7f04036c, 0x7f04036e, 0x7f04036f, 0x7f040371,
            0x7f040378, 0x7f040379, 0x7f04037a, 0x7f0403d4
    };
    public static final int[] SnackbarLayout = {
            0x0101011f, 0x7f040021, 0x7f040031, 0x7f040047, 0x7f040162, 0x7f040270
    };
    public static final int[] Spinner = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0402aa
    };
    public static final int[] StateListDrawable = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    public static final int[] StateListDrawableItem = {
            0x01010199
    };
    public static final int[] SwitchCompat = {
            0x01010124, 0x01010125, 0x01010142, 0x7f0402ea, 0x7f0402f9, 0x7f040357,
            0x7f040358, 0x7f04035a, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2, 0x7f0403bc,
            0x7f0403bd, 0x7f0403be
    };
    public static final int[] TabItem = {
            0x01010002, 0x010100f2, 0x0101014f
    };
    public static final int[] TabLayout = {
            0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361,
            0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367,
            0x7f040368, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d,
            0x7f040370, 0x7f040371, 0x7f040372, 0x7f040373, 0x7f040375, 0x7f040376,
            0x7f040377
    };
    public static final int[] TagFlowLayout = {
            0x7f040024, 0x7f04003f, 0x7f0401ac, 0x7f040275, 0x7f040276, 0x7f04037b,
            0x7f0403de
    };
    public static final int[] TextAppearance = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b,
            0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f040199, 0x7f0401a1, 0x7f04037e, 0x7f040399
    };
    public static final int[] TextInputLayout = {
            0x0101009a, 0x01010150, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a,
            0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0,
            0x7f04012b, 0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04012f, 0x7f040130,
            0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016b,
            0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174, 0x7f040175,
            0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b4, 0x7f0401b5,
            0x7f0401b6, 0x7f0401b7, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1,
            0x7f0402a2, 0x7f0402e2, 0x7f0402e5, 0x7f040340, 0x7f040341, 0x7f040342,
            0x7f040343, 0x7f040344
    };
    public static final int[] Toolbar = {
            0x010100af, 0x01010140, 0x7f0400a7, 0x7f0400e3, 0x7f0400e4, 0x7f040112,
            0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040249,
            0x7f04024a, 0x7f040271, 0x7f040278, 0x7f04028c, 0x7f04028d, 0x7f0402aa,
            0x7f040352, 0x7f040353, 0x7f040354, 0x7f0403a8, 0x7f0403aa, 0x7f0403ab,
            0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b1, 0x7f0403b2
    };
    public static final int[] VerifyCodeEditText = {
            0x7f040041, 0x7f040293, 0x7f0402f3, 0x7f04039b, 0x7f04039c
    };
    public static final int[] VerticalMarqueeViewAttr = {
            0x7f0403d5, 0x7f0403d6, 0x7f0403d7
    };
    public static final int[] View = {
            0x01010000, 0x010100da, 0x7f040298, 0x7f040299, 0x7f04039d
    };
    public static final int[] ViewBackgroundHelper = {
            0x010100d4, 0x7f04004a, 0x7f04004b
    };
    public static final int[] ViewPageIndicatorAttr = {
            0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc
    };
    public static final int[] ViewPager2 = {
            0x010100c4
    };
    public static final int[] ViewStubCompat = {
            0x010100d0, 0x010100f2, 0x010100f3
    };
    public static final int[] com_facebook_like_view = {
            0x7f040100, 0x7f040102, 0x7f040103, 0x7f040107, 0x7f040108, 0x7f04010a
    };
    public static final int[] com_facebook_login_view = {
            0x7f040101, 0x7f040105, 0x7f040106, 0x7f04010b
    };
    public static final int[] com_facebook_profile_picture_view = {
            0x7f040104, 0x7f040109
    };

    private styleable() {}
  }
}
