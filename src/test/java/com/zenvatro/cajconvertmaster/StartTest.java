package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.zenvatro.cajconvertmaster.databinding.ActivityMainBinding;
import com.zenvatro.cajconvertmaster.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class StartTest extends AppTestBase {

    private static ActivityMainBinding binding(MainActivity activity) throws Exception {
        Field field = activity.getClass().getSuperclass().getSuperclass().getDeclaredField("mBinding");
        field.setAccessible(true);
        return (ActivityMainBinding) field.get(activity);
    }

    @Test
    public void mainShowsThreeTabsThatFollowButtonsAndBackTwiceExits() throws Exception {
        MainActivity activity = startMain();
        ActivityMainBinding binding = binding(activity);
        assertEquals(3, binding.viewPage2.getAdapter().getItemCount());
        assertEquals(0, binding.viewPage2.getCurrentItem());

        binding.rbSettings.performClick();
        idle();
        assertEquals(2, binding.viewPage2.getCurrentItem());
        binding.viewPage2.setCurrentItem(1, false);
        idle();
        assertTrue(binding.rbHistory.isChecked());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
