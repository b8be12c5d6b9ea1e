/*
 * Checks the home screen's news widget by feeding a local sitemap file to the activity's
 * NewsSitemapTask, then reading the result from the static newsList and from the widget's
 * RecyclerView. feed first waits for home's own fetch of the empty file to end, so that fetch
 * cannot overwrite the list the test's task builds. The list is then laid out at a fixed size, so
 * its rows are bound and can be read, tapped, or compared with the ad row that NativeAdAdapter
 * adds.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.control.NativeAdAdapter;
import app.control.NewsItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The news widget on the home screen: the sitemap feed, its list with ad rows, opening a story. */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A null title or image leaves out its whole element, so entries with no title or no image can
     * be built; the loc is always written.
     */
    static String entry(String title, String loc, String image) {
        return "<url><loc>" + loc + "</loc>" + (image == null ? "" : "<image:image><image:loc>" + image + "</image:loc></image:image>")
                + (title == null ? "" : "<news:news><news:title>" + title + "</news:title></news:news>") + "</url>";
    }

    /**
     * Three stories, of which the third has no image, to check that a missing image gives a null
     * imageUrl.
     */
    static final String STORIES = entry("One", "https://news.test/1", "https://img.test/1.jpg")
            + entry("Two", "https://news.test/2", "https://img.test/2.jpg") + entry("Three", "https://news.test/3", null);

    /** Starts home, lets the activity's own fetch end (its adapter set), then runs a NewsSitemapTask on a sitemap file of entries. */
    New_iLauncher_MainActivity feed(String entries) throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();
        // The widget's adapter being set is what shows that home's own fetch has ended.
        Launcher.waitUntil(() -> home.widgetRecycler.getAdapter() != null);
        // Cleared so that the later check of newsLoaded reflects only this task's run.
        home.newsLoaded = false;
        File file = temp.newFile();
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><urlset xmlns=\"http://www.sitemaps.org/schemas/sitemap/0.9\""
                + " xmlns:news=\"http://www.google.com/schemas/sitemap-news/0.9\" xmlns:image=\"http://www.google.com/schemas/sitemap-image/1.1\">"
                + entries + "</urlset>").getBytes("UTF-8"));
        // The task gets the file's URL and runs on the thread pool with a single null argument,
        // then it is awaited in real time.
        AsyncTask<String, Void, String> task = home.new NewsSitemapTask(file.toURI().toURL().toString())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{null});
        Launcher.waitUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return home;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView that has never been measured and laid out has no child views, so
        // findViewHolderForAdapterPosition would return null; 1080 by 4000 px is tall enough for
        // every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void feedGivesTheHeaderAndTheStories() throws Exception {
        New_iLauncher_MainActivity home = feed(STORIES);

        assertTrue(home.newsLoaded);
        // One header row followed by the three stories: 1 + 3 = 4.
        assertEquals(4, New_iLauncher_MainActivity.newsList.size());
        NewsItem header = New_iLauncher_MainActivity.newsList.get(0);
        assertEquals("APP SUGGESTIONS", header.header);
        assertEquals(0, header.type);
        String[] titles = {"One", "Two", "Three"};
        String[] images = {"https://img.test/1.jpg", "https://img.test/2.jpg", null};
        for (int i = 0; i < 3; i++) {
            NewsItem story = New_iLauncher_MainActivity.newsList.get(i + 1);
            assertEquals(1, story.type);
            assertEquals(titles[i], story.title);
            assertEquals("https://news.test/" + (i + 1), story.link);
            assertEquals(images[i], story.imageUrl);
        }
    }

    @Test
    public void listShowsTheStoriesAndAnAdRowAfterEveryFour() throws Exception {
        RecyclerView list = laidOut(feed(STORIES).widgetRecycler);
        assertTrue(list.getAdapter() instanceof NativeAdAdapter);
        // Four news rows plus one ad row after the fourth make 5.
        assertEquals(5, list.getAdapter().getItemCount());
        // The ad row's headline is filled only after binding, so the test waits for it before
        // reading any text.
        Launcher.waitUntil(() -> list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ad_headline) != null);

        assertEquals("APP SUGGESTIONS", text(list, 0, R.id.news_text));
        assertEquals("One", text(list, 1, R.id.news_text));
        assertEquals("Three", text(list, 3, R.id.news_text));
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof NativeAdAdapter.AdViewHolder);
        assertEquals("Test Ad", text(list, 4, R.id.ad_headline));
    }

    @Test
    public void tapOnAStoryOpensItsLink() throws Exception {
        New_iLauncher_MainActivity home = feed(STORIES);
        RecyclerView list = laidOut(home.widgetRecycler);
        // Starts left over from home's own setup are cleared, so the next started activity can
        // only come from the tap.
        shadowOf(home).clearNextStartedActivities();

        // Row 2 holds the second story, because row 0 is the header.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://news.test/2"), opened.getData());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the header row opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anEntryWithNoTitleEndsTheList() throws Exception {
        New_iLauncher_MainActivity home = feed(entry("One", "https://news.test/1", null)
                + entry(null, "https://news.test/2", null) + entry("Three", "https://news.test/3", null));
        // Parsing stops at the untitled second entry, so only the header and "One" remain and
        // "Three" is never read.
        assertEquals(2, New_iLauncher_MainActivity.newsList.size());
        assertEquals("One", New_iLauncher_MainActivity.newsList.get(1).title);
        // With only two rows, fewer than four, no ad row is added.
        assertEquals(2, home.widgetRecycler.getAdapter().getItemCount());
        assertTrue(home.newsLoaded);

        // An untitled first entry leaves just the header, and newsLoaded stays false; newsList is
        // static, so this run's list replaces the earlier one.
        home = feed(entry(null, "https://news.test/1", null) + entry("Two", "https://news.test/2", null));
        assertEquals(1, New_iLauncher_MainActivity.newsList.size());
        assertFalse(home.newsLoaded);
    }
}
