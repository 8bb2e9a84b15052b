package com.syrabex.libservice.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libservice.R;

/**
 * The sign-in page a new install is sent to: it leads to phone sign-in. sInviteCode is the invite
 * code the user came with (sign-up sends it along); null when none.
 */
@Route(path = "/service/login")
public class LoginActivity extends AppCompatActivity {

    public static String sInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        Button phoneButton = new Button(this);
        phoneButton.setText(R.string.login_with_phone);
        phoneButton.setOnClickListener(v -> ARouter.getInstance().build("/service/signUp/phone").navigation());
        root.addView(phoneButton);
        setContentView(root);
    }
}
