package com.dorrerel.fitment.ui;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;

import com.dorrerel.base.common.UserUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.login.activity.LoginActivity;
import com.dorrerel.fitment.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newPhoneLogsInWithTheSmsCode() {
        server();
        com.dorrerel.base.utils.system.SPUtil.put("IS_SEE_MEMBER_CONTRACT", true);
        LoginActivity login = start(LoginActivity.class);
        MainActivity main = login(login, newPhone());
        assertFalse(UserUtils.getToken().isEmpty());
        assertNotNull(main);
    }
}
