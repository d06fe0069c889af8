/*
 * Covers creating a company, from the no-company workbench and from the company switcher, together
 * with the form's rules, through real screens and the test backend. Its public static helpers
 * (tap, withText, tapRow, returnResult) are also imported by other screen tests: tap waits out the
 * click filter, tapRow lays out a list and climbs from a text to its clickable row, and
 * returnResult hands a finished screen's result back. pickIndustry, pickRegion and create chain
 * these helpers into form steps. setUp replaces the default event bus before each AppRun is made.
 */
package com.galrenex.system.portal.ui.company.createrCompany;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.company.createrCompany.industry.IndustryActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.seachAmap.SearchAmapActivity;
import com.galrenex.system.portal.ui.switchcompany.SwitchOrNoCompanyActivity;
import com.galrenex.system.portal.ui.switchcompany.SwitchOrNoCompanyActivityTest;
import com.galrenex.system.training.AppRun;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Create a company: name, industry, region from the popup or the map; the new company becomes the user's. */
@RunWith(RobolectricTestRunner.class)
public class CreaterCompanyActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        // the screens of earlier tests stay subscribed to the app-wide event bus; they would hear this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault() build a new bus, so
        // screens registered by earlier tests no longer receive events.
        bus.set(null, null);
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Taps a view a second after the last tap, as the app's click filter lets one tap through per 500 ms. */
    public static void tap(View view) {
        // Idling the main looper for a full second runs queued work and clears the click filter's
        // window. It comes before the click, so two taps in a row both land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.reachable(view);
        view.performClick();
    }

    /** The view below root showing exactly this text. */
    public static View withText(View root, String text) {
        // Depth-first search that returns the first match: a TextView whose whole text equals the
        // string and that is shown. contentEquals compares against the CharSequence, so styled
        // text matches too. Returns null when nothing below root matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text shown in a list, as a finger does: the tap reaches the nearest clickable view around the text. */
    public static void tapRow(ViewGroup list, String text) throws Exception {
        AppRun.settle();
        // Measuring at exactly 480 px wide and at most 2000 px tall, then laying out, gives the
        // list real bounds. An adapter-backed list can then place its rows as children before the
        // search runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View view = withText(list, text);
        if (view == null) {
            throw new AssertionError("no row " + text + " among " + list.getChildCount());
        }
        // Climbs until a clickable view or the list's direct child. For example, a name TextView
        // inside a clickable row layout taps that layout, and a row with nothing clickable taps
        // the row view itself.
        while (!view.isClickable() && view.getParent() != list) {
            view = (View) view.getParent();
        }
        tap(view);
        AppRun.settle();
    }

    /** Hands a screen's result back to the screen that started it, as Android does when it closes. */
    public static void returnResult(Activity from, Activity to, Intent started) throws Exception {
        // The source screen must already be finishing. receiveResult then delivers its result code
        // and data to the target as the answer to the started intent.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }

    /**
     * Starts from the portal's no-company entry, so the portal must be open for an account without
     * a company.
     */
    static CreaterCompanyActivity openFromWorkbench(PortalMainActivity main) throws Exception {
        tap(main.findViewById(R.id.portal_nocompany_creater));
        CreaterCompanyActivity create = (CreaterCompanyActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return create;
    }

    /**
     * Opens the industry list, taps the entry with exactly this text and hands the choice back to
     * the form.
     */
    static void pickIndustry(CreaterCompanyActivity create, String name) throws Exception {
        tap(create.findViewById(R.id.portal_creater_industry_group));
        Intent started = AppRun.nextStartedActivity(create);
        IndustryActivity industry = (IndustryActivity) AppRun.open(started);
        AppRun.settle();
        tap(withText(industry.findViewById(R.id.portal_industry_ci), name));
        returnResult(industry, create, started);
    }

    /**
     * Every level is tapped in the same popup list, in the order given: province, city, then
     * district in these tests. After the last level the popup must have closed.
     */
    static void pickRegion(CreaterCompanyActivity create, String... levels) throws Exception {
        tap(create.findViewById(R.id.portal_creater_select_pca));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = popup.getContentView().findViewById(R.id.popu_pcd_list);
        for (String level : levels) {
            tapRow(rows, level);
        }
        assertFalse(popup.isShowing());
    }

    /**
     * Blocks on the repository's current-user call and returns its data: the backend's view of the
     * user's current tenant.
     */
    static TenantInforBean.DataBean currentInfo() {
        return FrameApplication.getInstance().getAppComponent().getRepository().getCurrentUserInfo().toBlocking().first().getData();
    }

    @Test
    public void aNewCompanyIsCreatedAndItsCreatorEntersItsPortalAsItsManager() throws Exception {
        PortalMainActivity main = openPortalAs("newbie", "Welcome1");
        CreaterCompanyActivity create = openFromWorkbench(main);
        View commit = create.findViewById(R.id.portal_creater_commit);
        ((EditText) create.findViewById(R.id.portal_creater_company_name)).setText("Blue Lake Studio");
        pickIndustry(create, "Software");
        assertEquals("Software", ((TextView) create.findViewById(R.id.portal_creater_industry)).getText().toString());
        // Name and industry are set but there is no region yet, so commit stays disabled.
        assertFalse(commit.isEnabled());
        pickRegion(create, "上海市", "上海城区", "徐汇区");
        // The three picked levels are joined without separators in the region field.
        assertEquals("上海市上海城区徐汇区", ((TextView) create.findViewById(R.id.portal_creater_select_pca)).getText().toString());
        ((EditText) create.findViewById(R.id.portal_creater_address)).setText("Lake Road 8");

        assertTrue(commit.isEnabled());
        tap(commit);
        Intent succeed = AppRun.nextStartedActivity(create);
        assertEquals(CompanyCreaterSucceedActivity.class.getName(), succeed.getComponent().getClassName());
        // the user was switched to the new company, and the portal opened anew for it under the success screen
        Intent portal = AppRun.nextStartedActivity(main);
        assertTrue(portal.getBooleanExtra("isSwitchCompany", false));
        assertTrue(main.isFinishing());

        CompanyCreaterSucceedActivity done = (CompanyCreaterSucceedActivity) AppRun.open(succeed);
        assertEquals("Blue Lake Studio", ((TextView) done.findViewById(R.id.portal_creater_succeed_company_name)).getText().toString());
        // Entering from the success screen only finishes it, because the form had already started
        // the new portal beneath it.
        tap(done.findViewById(R.id.portal_creater_succeed_entry_company));
        assertTrue(done.isFinishing());

        // the creator manages the company: the workbench links to its management
        PortalMainActivity company = (PortalMainActivity) AppRun.open(portal);
        AppRun.settle();
        tap(company.findViewById(R.id.portal_workbench_company_manager));
        Activity manager = AppRun.open(AppRun.nextStartedActivity(company));
        assertEquals("Blue Lake Studio", ((TextView) manager.findViewById(R.id.company_manager_company_name)).getText().toString());
        tap(company.findViewById(R.id.portal_main_my_bt));
        AppRun.settle();
        // The My tab lists the new company as the user's only one.
        assertEquals(Arrays.asList("Blue Lake Studio"), texts(company.findViewById(R.id.portal_main_viewpager), R.id.portal_my_company_status));
    }

    /** Fills in the form and commits it; returns the success screen. */
    static CompanyCreaterSucceedActivity create(CreaterCompanyActivity create, String name, String industry, String... region) throws Exception {
        ((EditText) create.findViewById(R.id.portal_creater_company_name)).setText(name);
        pickIndustry(create, industry);
        pickRegion(create, region);
        // No address is typed: name, industry and region are enough to enable commit.
        tap(create.findViewById(R.id.portal_creater_commit));
        return (CompanyCreaterSucceedActivity) AppRun.open(AppRun.nextStartedActivity(create));
    }

    @Test
    public void aUserWithACompanyEntersTheNextOneFromTheSuccessScreen() throws Exception {
        AppRun.loggedInAs("newbie", "Welcome1");
        JSONObject first = new JSONObject();
        first.put("name", "Blue Lake Studio");
        first.put("industryId", "11");
        first.put("region", "北京市北京城区东城区");
        TrainingRepository repository = FrameApplication.getInstance().getAppComponent().getRepository();
        // A first company is set up through the repository rather than the screens. createTenant
        // returns the new id as a string in its data, and that id is parsed and passed to
        // switchTenant, so the user already belongs to a company.
        repository.switchTenant(Integer.parseInt((String) repository.createTenant(first).toBlocking().first().getData())).toBlocking().first();

        SwitchOrNoCompanyActivity page = SwitchOrNoCompanyActivityTest.openFromMyTab("newbie", "Welcome1");
        // Once the user has a company, the switcher's title-bar action opens the creation form.
        tap(page.findViewById(R.id.native_title_rigth_tv));
        CompanyCreaterSucceedActivity done = create((CreaterCompanyActivity) AppRun.open(AppRun.nextStartedActivity(page)),
                "Harbor Labs", "Electronics", "北京市", "北京城区", "朝阳区");
        // Creating a second company does not switch to it: the current tenant stays the first one
        // until the success screen's entry is tapped.
        assertEquals("Blue Lake Studio", currentInfo().getTenantName());

        tap(done.findViewById(R.id.portal_creater_succeed_entry_company));
        AppRun.settle();
        assertTrue(done.isFinishing());
        // the portal under these screens opens anew for the entered company (Robolectric keeps one list of started screens)
        PortalMainActivity company = (PortalMainActivity) AppRun.open(AppRun.nextStartedActivity(done));
        AppRun.settle();
        // The manager entry is shown, so the creator manages the company just entered.
        assertTrue(company.findViewById(R.id.portal_workbench_company_manager).isShown());
        tap(company.findViewById(R.id.portal_main_my_bt));
        AppRun.settle();
        assertEquals(Arrays.asList("Harbor Labs"), texts(company.findViewById(R.id.portal_main_viewpager), R.id.portal_my_company_status));
    }

    @Test
    public void theRegionAndAddressCanBeTakenFromTheMap() throws Exception {
        CreaterCompanyActivity create = openFromWorkbench(openPortalAs("newbie", "Welcome1"));
        tap(create.findViewById(R.id.portal_creater_select_map));
        Intent started = AppRun.nextStartedActivity(create);
        SearchAmapActivity map = (SearchAmapActivity) AppRun.open(started);
        AppRun.settle();
        // Picking a map search result fills both the region and the address from that place.
        tapRow(map.findViewById(R.id.portal_search_map_listview), "创新软件公司");
        returnResult(map, create, started);
        assertEquals("安徽省合肥市蜀山区", ((TextView) create.findViewById(R.id.portal_creater_select_pca)).getText().toString());
        assertEquals("示例路8号", ((TextView) create.findViewById(R.id.portal_creater_address)).getText().toString());
    }

    @Test
    public void commitWaitsForNameIndustryAndRegionAndTheBackendRefusesATakenName() throws Exception {
        CreaterCompanyActivity create = openFromWorkbench(openPortalAs("newbie", "Welcome1"));
        View commit = create.findViewById(R.id.portal_creater_commit);
        EditText name = create.findViewById(R.id.portal_creater_company_name);
        name.setText("Blue Lake Studio");
        pickRegion(create, "北京市", "北京城区", "海淀区");
        // With only name and region set, commit stays disabled until an industry is picked.
        assertFalse(commit.isEnabled());
        pickIndustry(create, "Retail");
        assertTrue(commit.isEnabled());
        name.setText("");
        // Clearing the name disables commit again, even with industry and region set.
        assertFalse(commit.isEnabled());

        // A name of 100 characters triggers the length toast. The expected text is built by
        // replacing the resource's word number with 100.
        name.setText(new String(new char[100]).replace('\0', 'x'));
        assertEquals(create.getString(R.string.input_max200).replace("number", "100"), ShadowToast.getTextOfLatestToast());
        // This differs from the seeded company's name only in case, and the backend still refuses
        // it.
        name.setText("galrenex demo co.");
        tap(commit);
        AppRun.settle();
        assertEquals("A company with this name already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // The user remains without a company, so the stored tenant id is still 0.
        assertEquals(0, AppPreferences.getInstance().getTenantId());
    }
}
