/*
 * Full-screen splash that loads a logo from a file path passed in the intent. If the image loads,
 * a LogoRefreshTask is posted on the image view to run 1.5 seconds later; otherwise navigateNext
 * runs at once. navigateNext picks the first screen that applies (phone confirmation, initial
 * password change, profile completion, else MainActivity) and finishes this activity in every
 * case. onDestroy removes the posted task so it cannot run after the activity is gone.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.UserInfo;

public class OtherCompanyLogoActivity extends Activity {
    ImageView logoView;
    private Runnable logoTask;

    @Override
    protected void onDestroy() {
        // Both checks cover the case where no task was ever posted because the image failed to
        // load.
        if (logoView != null && logoTask != null) {
            logoView.removeCallbacks(logoTask);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.init_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        logoView = (ImageView) this.findViewById(R.id.app_start_img);
        String logoPath = this.getIntent().getStringExtra(Constants2.pathKey);
        showLogo(logoPath);

    }

    void navigateNext() {
        UserInfo userInfo = SessionManager3.getInstance().getUser();
        // A null user skips every special screen and falls through to MainActivity.
        if (userInfo != null && !AppBootstrap.isPhoneConfirmed(userInfo.accountName)) {
            startActivity(new Intent(this, ConfirmPhoneNumberActivity.class));
            finish();
            return;
        }
        if (userInfo != null && userInfo.needModifyInitialPwd()) {
            Intent intent = new Intent(this, InitialPwdModifyActivity.class);
            // Flags are checked in this order, so a first-login user gets 1 even if later
            // conditions also hold. If none holds, no extra_flag is sent and the next screen keeps
            // its default text.
            if (userInfo.firstLoginApp) {
                intent.putExtra("extra_flag", 1);
            } else if (userInfo.needInitialPwdModify) {
                intent.putExtra("extra_flag", 2);
            } else if (userInfo.pwdExpiredDays <= 0) {
                intent.putExtra("extra_flag", 3);
            }
            startActivity(intent);
            finish();
            return;
        }
        if (userInfo != null && userInfo.needCompleteInfo()) {
            Intent intent = new Intent(this, CompleteUserInfoActivity.class);
            intent.putExtra("extra_flag", true);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showLogo(String logoPath) {
        // createFromPath returns null for a null or unreadable path, which sends the user straight
        // on.
        Drawable logoDrawable = Drawable.createFromPath(logoPath);
        if (logoDrawable != null) {
            // setBackground only exists from Jelly Bean on, so older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                logoView.setBackgroundDrawable(logoDrawable);
            else
                logoView.setBackground(logoDrawable);
            logoTask = new LogoRefreshTask(this);
            logoView.postDelayed(logoTask, 1500L);
        } else {
            navigateNext();
        }

    }
}
