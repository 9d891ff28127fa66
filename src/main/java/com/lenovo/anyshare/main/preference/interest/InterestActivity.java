package com.lenovo.anyshare.main.preference.interest;

import com.lenovo.anyshare.main.preference.activity.LanguageSettingActivity;

/**
 * The content interests (route "/setting/activity/interest"). The only content preference the
 * app keeps is the content language, so this is the language screen.
 */
public class InterestActivity extends LanguageSettingActivity {
}
