package com.sellelor.common.baselib_tmp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sellelor.common.baselib_tmp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {
    private FragmentManager fm;
    private ActivityController<Activity> screen;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Activity.class).setup();
        fm = screen.get().getFragmentManager();
    }

    private Dialog shown(String tag) {
        ShadowLooper.idleMainLooper();
        fm.executePendingTransactions();
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog();
    }

    private DialogHelper.OnDialogConfirmListener onConfirm() {
        return () -> events.add("confirm");
    }

    private DialogHelper.OnDialogCancelListener onCancel() {
        return () -> events.add("cancel");
    }

    @Test
    public void alertShowsAndConfirmDismisses() {
        DialogHelper.INSTANCE.alert(fm, "删除", "确定删除该笔记？", true, null, null, onCancel(), onConfirm());
        Dialog dialog = shown("DialogHelper:userconfirm");
        assertTrue(dialog.isShowing());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.tv_userconfirm_title)).getText().toString());
        assertEquals("确定删除该笔记？", ((TextView) dialog.findViewById(R.id.tv_userconfirm_message)).getText().toString());

        dialog.findViewById(R.id.btn_userconfirm_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), events);
    }

    @Test
    public void cancelButtonReportsCancel() {
        DialogHelper.INSTANCE.alert(fm, null, "离开？", false, null, null, onCancel(), onConfirm());
        Dialog dialog = shown("DialogHelper:userconfirm");
        dialog.findViewById(R.id.btn_userconfirm_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel"), events);
    }

    @Test
    public void loadingDialogShowsAndDismisses() {
        DialogHelper.INSTANCE.showLoadingDialog(fm, "加载中", false, null);
        Dialog dialog = shown("DialogHelper:loading");
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());

        DialogHelper.INSTANCE.dismissLoadingDialog(fm);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertComesBackAfterRotation() {
        DialogHelper.INSTANCE.alert(fm, "删除", "确定删除该笔记？", true, null, null, onCancel(), onConfirm());
        shown("DialogHelper:userconfirm");

        screen.recreate();
        fm = screen.get().getFragmentManager();
        assertTrue(shown("DialogHelper:userconfirm").isShowing());
    }

    @Test
    public void inputDialogComesBackAfterRotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogHelper.INSTANCE.showInputTextV4Dialog(host.get().getSupportFragmentManager(), "新建文件夹", null, null, 0,
                false, null, null, false);
        ShadowLooper.idleMainLooper();

        host.recreate();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment restored = (androidx.fragment.app.DialogFragment)
                host.get().getSupportFragmentManager().findFragmentByTag("DialogHelper:inputtext");
        assertTrue(restored.getDialog().isShowing());
    }
}
