/*
 * Robolectric tests of the owner's home tab: category tabs and sub tabs, the ad banner and its
 * route, liking a work and seeing the like kept after reload, a like by another member, a work's
 * detail page and its designer's homepage, the message button, tapping home to scroll back to the
 * top, and search. The static helpers are package-visible so BannerCacheTest can reuse them.
 * ownerHome produces the screen. page, list and works then read whichever category page is on
 * show, and banner and row scroll until the view they need is attached. Data arrives from the
 * server asynchronously, so every helper polls with waitFor rather than reading once.
 */
package com.dorrerel.fitment.ui.home;

import static com.dorrerel.fitment.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.home.adatper.HomeAdapter;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.search.activity.HomeSearchActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.StylistPersonalHomepageActivity;
import com.dorrerel.fitment.ui.stylist.main.activity.StylistWorkDetailsActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A new member who logs in and chooses the owner role, on the main screen's home tab. */
    static MainActivity ownerHome() {
        // The role list is filled asynchronously. The test waits for the first row to exist before
        // clicking it.
        MainActivity main = loginNewMember();
        RecyclerView roles = main.findViewById(R.id.recyclerView);
        waitFor(() -> roles.getChildCount() > 0);
        roles.getChildAt(0).performClick(); // 业主
        // The test is on the owner home only once its category ViewPager has been inflated.
        waitFor(() -> main.findViewById(R.id.mViewPager) != null);
        return main;
    }

    /**
     * The work descriptions the first category tab lists, in adapter order. waitForWorks compares
     * against them as a whole.
     */
    static final String[] RECOMMENDED = {"三居室北欧风，原木色调温馨自然", "两居室现代简约，客厅通透采光好", "三居现代简约开放式厨房", "两居新中式玄关与餐厅"};

    /** The category page on show. */
    static View page(Activity main) {
        // The pager's adapter is set once the categories have loaded, so the helper waits for it
        // before asking for the current item.
        ViewPager pager = main.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Uses the view of the fragment that the adapter's getItem returns for the current index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static RecyclerView list(Activity main) {
        // The works list of the page on show.
        return page(main).findViewById(R.id.mRefreshView);
    }

    /** The descriptions of the works listed on the page on show, in list order. */
    static List<String> works(Activity main) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter's data rather than the attached rows, so works scrolled off screen
        // still count.
        for (HomeProductionBean work : ((HomeAdapter) list(main).getAdapter()).getAllData()) texts.add(work.getDescription());
        return texts;
    }

    static void waitForWorks(Activity main, String... descriptions) {
        // Exact ordered equality: a missing, extra or reordered work keeps the poll waiting.
        waitFor(() -> works(main).equals(Arrays.asList(descriptions)));
    }

    /** The banner's ads on the page on show, once it shows. Added above works already listed, the banner may sit above
     *  the top row: scroll up to it. */
    static ViewPager banner(Activity main) {
        waitFor(() -> {
            // Scrolls back to the top on every poll. The banner header can be inserted above rows
            // that are already shown, and it is only found once it is attached on screen.
            list(main).scrollToPosition(0);
            return main.findViewById(R.id.rib_simple_usage) != null;
        });
        // The ads pager is the first child of the banner container.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.rib_simple_usage)).getChildAt(0);
    }

    /** The row of a listed work, scrolled into view. */
    static View row(Activity main, String description) {
        RecyclerView list = list(main);
        // A one-element array lets the polling lambda hand the found row back, since locals
        // captured by lambdas must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            // the banner header may arrive after the works and move them down
            int position = list.getAdapter().getItemCount() - works(main).size() + works(main).indexOf(description);
            list.scrollToPosition(position);
            // The holder is null until the scrolled-to position has been laid out. The text check
            // also rejects a holder that has not yet been bound to this work.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null && findText(row[0], description) != null;
        });
        return row[0];
    }

    @Test
    public void browsesCategoryTabsAndSubTabs() throws Exception {
        MainActivity main = ownerHome();
        waitForWorks(main, RECOMMENDED);
        SlidingTabLayout tabs = main.findViewById(R.id.mTagLayout);
        // Tab 1 must carry the expected title before it is clicked. After the click, its page
        // lists a different set of three works.
        assertEquals("户型", tabs.getTitleView(1).getText().toString());
        tabs.getTitleView(1).performClick();
        waitForWorks(main, "小两居北欧风收纳改造", "两居室现代简约，客厅通透采光好", "两居新中式玄关与餐厅");
        // The sub tab is located by its text inside the page's own tab layout, and the selection
        // narrows the list again.
        findText(page(main).findViewById(R.id.mHomeTabLayout), "三居").performClick();
        waitForWorks(main, "三居室北欧风，原木色调温馨自然", "新中式三居，茶室与书房合一", "三居现代简约开放式厨房");
    }

    @Test
    public void bannerShowsTheAdsAndOpensTheRouteOfOne() throws Exception {
        MainActivity main = ownerHome();
        ViewPager ads = banner(main);
        // The banner holds two ads. Clicking the first is expected to route to a work detail page
        // that shows that work's description.
        assertEquals(2, ads.getAdapter().getCount());
        ads.getChildAt(0).performClick();
        StylistWorkDetailsActivity details = routed(StylistWorkDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "两居室现代简约，客厅通透采光好") != null);
    }

    @Test
    public void likeAndUnlikeAWorkStayOnReload() throws Exception {
        MainActivity main = ownerHome();
        waitForWorks(main, RECOMMENDED);
        View row = row(main, "三居室北欧风，原木色调温馨自然");
        TextView count = row.findViewById(R.id.owner_data_give_like);
        // A new member sees the starting count of 5. Their click must raise it to 6 and turn the
        // heart red.
        assertEquals("5", count.getText().toString());
        row.findViewById(R.id.owner_data_give_like_layout).performClick();
        waitFor(() -> count.getText().toString().equals("6"));
        assertEquals(R.mipmap.give_like_heart_red, shadowOf(((ImageView) row.findViewById(R.id.owner_data_give_like_iv)).getDrawable()).getCreatedFromResId());

        // A second MainActivity reloads the list from the server. The count of 6 shows the like
        // was stored, and the second click takes it back to 5 with a hollow heart.
        MainActivity again = start(MainActivity.class);
        waitForWorks(again, RECOMMENDED);
        View reloaded = row(again, "三居室北欧风，原木色调温馨自然");
        TextView count2 = reloaded.findViewById(R.id.owner_data_give_like);
        assertEquals("6", count2.getText().toString());
        reloaded.findViewById(R.id.owner_data_give_like_layout).performClick();
        waitFor(() -> count2.getText().toString().equals("5"));
        assertEquals(R.mipmap.give_like_heart_gray_hollow, shadowOf(((ImageView) reloaded.findViewById(R.id.owner_data_give_like_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anotherMembersLikeCountsButLeavesTheHeartHollow() throws Exception {
        String phone = newPhone();
        // A second member logs in through the API alone, using the SMS code the server holds for
        // that phone, to obtain a token.
        post("/api/index/sendSms", "mobile=" + phone + "&is_check=0");
        String login = post("/api/Login/add", "tel=" + phone + "&code=" + server().smsCodeFor(phone));
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // That member likes work 505 before the owner screen opens.
        post("/api/Design/like_click", "token=" + token + "&id=505");
        MainActivity main = ownerHome();
        waitForWorks(main, RECOMMENDED);
        View row = row(main, "三居现代简约开放式厨房");
        // The other member's like raises the count to 9, but the heart stays hollow because the
        // viewing member has not liked the work.
        assertEquals("9", ((TextView) row.findViewById(R.id.owner_data_give_like)).getText().toString());
        assertEquals(R.mipmap.give_like_heart_gray_hollow, shadowOf(((ImageView) row.findViewById(R.id.owner_data_give_like_iv)).getDrawable()).getCreatedFromResId());
        post("/api/Design/like_click", "token=" + token + "&id=505");
    }

    @Test
    public void workOpensItsDetailPageAndTheDesignerHomepage() throws Exception {
        MainActivity main = ownerHome();
        waitForWorks(main, RECOMMENDED);
        // Only the work's image is clicked, not the whole row.
        row(main, "两居室现代简约，客厅通透采光好").findViewById(R.id.data_imageView).performClick();
        StylistWorkDetailsActivity details = routed(StylistWorkDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "两居室现代简约，客厅通透采光好") != null);
        // The detail page's image pager has two pages, and its title bar shows the designer's
        // name.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewPager)).getAdapter().getCount());
        TextView designer = details.findViewById(R.id.title_bar_title);
        assertEquals("林设计", designer.getText().toString());

        // Clicking the designer's name routes to their homepage. The checks there cover the name,
        // experience text, visible score with rating 4.5, hidden upload entry and three listed
        // works.
        designer.performClick();
        StylistPersonalHomepageActivity home = routed(StylistPersonalHomepageActivity.class);
        waitFor(() -> "林设计".equals(((TextView) home.findViewById(R.id.stylist_personal_home_page_name)).getText().toString()));
        assertEquals("8年设计龄，热爱设计", ((TextView) home.findViewById(R.id.stylist_personal_home_page_age_limit)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.stylist_personal_home_page_score_layout).getVisibility());
        assertEquals(4.5f, ((android.widget.RatingBar) home.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals(View.GONE, home.findViewById(R.id.stylist_personal_home_page_upload_production).getVisibility());
        RecyclerView list = home.findViewById(R.id.mRefreshView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull(findText(list, "三居室北欧风，原木色调温馨自然"));
    }

    @Test
    public void messageButtonOpensTheMessagesTab() throws Exception {
        MainActivity main = ownerHome();
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        // The home screen's message button switches the bottom tab. The check reads the owner
        // area's own NavController, not the outer host's.
        click(main, R.id.home_message);
        waitFor(() -> tabs.getSelectedItemId() == R.id.nav_frag_owner_message);
        NavController nav = Navigation.findNavController(main, R.id.nav_fragment_owner_main);
        assertEquals(R.id.nav_frag_owner_message, nav.getCurrentDestination().getId());
    }

    @Test
    public void homeTabTappedAgainScrollsBackToTheTop() throws Exception {
        MainActivity main = ownerHome();
        waitForWorks(main, RECOMMENDED);
        RecyclerView list = list(main);
        // Scrolls down 400 pixels and waits until the list reports a nonzero offset before tapping
        // the home tab again.
        list.scrollBy(0, 400);
        waitFor(() -> list.computeVerticalScrollOffset() > 0);
        main.findViewById(R.id.nav_frag_owner_home).performClick();
        waitFor(() -> {
            // The scroll back may be animated, so each poll advances the main looper by 100 ms
            // until the offset reaches 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.computeVerticalScrollOffset() == 0;
        });
    }

    @Test
    public void searchFindsWorksAsYouTypeAndOpensOne() throws Exception {
        MainActivity main = ownerHome();
        click(main, R.id.home_search);
        HomeSearchActivity search = next(main, HomeSearchActivity.class);
        // Results appear while typing, with no submit. Two matches are expected, and each result
        // row is itself a TextView.
        type(search, R.id.home_search, "北欧");
        RecyclerView results = search.findViewById(R.id.mRefreshView);
        waitFor(() -> results.getChildCount() == 2);
        assertEquals("小两居北欧风收纳改造", ((TextView) results.getChildAt(0)).getText().toString());
        // The second result opens the detail page of that work.
        results.getChildAt(1).performClick();
        StylistWorkDetailsActivity details = routed(StylistWorkDetailsActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "三居室北欧风，原木色调温馨自然") != null);
    }

    @Test
    public void clearingTheKeywordEmptiesTheResults() throws Exception {
        // Called only to log in and set the owner role. The search screen is then started
        // directly.
        ownerHome();
        HomeSearchActivity search = start(HomeSearchActivity.class);
        type(search, R.id.home_search, "三居");
        RecyclerView results = search.findViewById(R.id.mRefreshView);
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        // Typing an empty keyword must empty the results that the previous keyword filled with
        // three items.
        type(search, R.id.home_search, "");
        waitFor(() -> results.getAdapter().getItemCount() == 0);
    }
}
