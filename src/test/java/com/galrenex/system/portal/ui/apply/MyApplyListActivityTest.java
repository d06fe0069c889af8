/*
 * Tests the list of my applications to join companies, opened from the workbench of a user who has
 * no company. openFromWorkbench logs in, taps the apply-list link, and opens the list from the
 * started Intent. Taps use the tap helper of CreaterCompanyActivityTest. The second test stops the
 * backend and pulls the list down by hand, to check that a failed refresh keeps the rows and shows
 * a message.
 */
package com.galrenex.system.portal.ui.apply;

import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My applications to join companies, from the workbench of a user without a company. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyListActivityTest {

    /**
     * The running app and its backend, created in setUp; the refresh test stops its backend.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Package-private, so other tests in this package can open the list the same way.
     */
    static MyApplyListActivity openFromWorkbench(String user, String password) throws Exception {
        PortalMainActivity main = openPortalAs(user, password);
        tap(main.findViewById(R.id.portal_nocompany_myapplylist));
        MyApplyListActivity list = (MyApplyListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return list;
    }

    @Test
    public void eachApplicationShowsItsCompanyAndStatusNewestFirst() throws Exception {
        MyApplyListActivity list = openFromWorkbench("newbie", "Welcome1");
        View rows = list.findViewById(R.id.portal_myapply_list);
        // Two applications to the same company, listed newest first: pending review, then
        // rejected.
        assertEquals(Arrays.asList("Northwind Trading Ltd.", "Northwind Trading Ltd."), texts(rows, R.id.item_my_apply_company));
        assertEquals(Arrays.asList(list.getString(R.string.pending_review), list.getString(R.string.rejected)),
                texts(rows, R.id.item_my_apply_status));
    }

    @Test
    public void aRefreshThatFailsKeepsTheListAndSaysWhy() throws Exception {
        MyApplyListActivity list = openFromWorkbench("newbie", "Welcome1");
        // With the backend down, the refresh request has nothing to reach and fails.
        run.backend.stop();
        // Clears earlier toasts, so only one raised by this refresh can satisfy the check below.
        ShadowToast.reset();
        View layout = list.findViewById(R.id.portal_myapply_smartlayout);
        long now = SystemClock.uptimeMillis();
        // A press at y 100, a move to y 400 and a release: a 300 px pull down on the refresh
        // layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 400, 0));
        AppRun.settle();
        // Some message must appear; its wording is not checked.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The two rows loaded before the failure are still there.
        assertEquals(2, texts(list.findViewById(R.id.portal_myapply_list), R.id.item_my_apply_company).size());
    }
}
