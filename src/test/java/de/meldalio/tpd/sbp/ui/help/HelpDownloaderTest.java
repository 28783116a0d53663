/*
 * Tests the help crawler against a backend that serves a copy of the stub files, with pages added
 * to that copy so that links form cycles. An OkHttp interceptor records each requested URL and
 * stops the crawl after 20 requests. The crawl must request each page exactly once and save them
 * with the same relative layout. Starting from a page that is not a valid root must fail with a
 * defined reason.
 */
package de.meldalio.tpd.sbp.ui.help;

import static org.junit.Assert.*;

import com.squareup.okhttp.OkHttpClient;

import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** The crawl's rules: pages reached again are fetched once; a foreign root is refused. */
@RunWith(RobolectricTestRunner.class)
public class HelpDownloaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test public void pagesLinkedInCyclesAreFetchedOnceAndARootWithoutTheMetaTagIsRefused() throws Exception {
        BackendServer.Settings settings = new BackendServer.Settings();
        // Copy the stubs into a temporary folder so the edits below never touch the shared stub
        // files.
        settings.filesDir = folder.newFolder();
        FileUtils.copyDirectory(new File("stubs/standin"), settings.filesDir);
        File help = new File(settings.filesDir, "help");
        // Add a link to a/p.html in the index's list, which pulls the cyclic pages into the crawl.
        FileUtils.writeStringToFile(new File(help, "index.html"), FileUtils.readFileToString(new File(help, "index.html"))
                .replace("</ul>", "<li><a href=\"a/p.html\">more</a></li></ul>"));
        // p links to itself and to q, q links back to p and on to r, and r links back to q: every
        // page can be reached again.
        FileUtils.writeStringToFile(new File(help, "a/p.html"),
                "<html><body><a href=\"p.html\">self</a><a href=\"q.html\">q</a></body></html>");
        FileUtils.writeStringToFile(new File(help, "a/q.html"), "<html><body><a href=\"p.html\">p</a><a href=\"../b/r.html\">r</a></body></html>");
        FileUtils.writeStringToFile(new File(help, "b/r.html"), "<html><body><a href=\"../a/q.html\">q</a></body></html>");
        BackendServer backend = new BackendServer(settings);
        backend.start();
        try {
            List<String> fetched = Collections.synchronizedList(new ArrayList<String>());
            HelpDownloader downloader = new HelpDownloader(RuntimeEnvironment.getApplication());
            downloader.okHttpClient = new OkHttpClient();
            // Each request is recorded before it proceeds; past 20 requests an IOException ends a
            // crawl that would otherwise loop.
            downloader.okHttpClient.interceptors().add(chain -> {
                fetched.add(chain.request().urlString());
                if (fetched.size() > 20) {
                    throw new java.io.IOException("the crawl does not end: " + fetched);
                }
                return chain.proceed(chain.request());
            });

            // The {os} placeholder is left for the downloader to fill in.
            downloader.download(backend.getBaseUrl() + "/help/{os}/");
            // The index, the two stub pages and p, q and r make six requests; the set check below
            // shows none of them repeats.
            assertEquals(6, fetched.size());
            assertEquals(6, new HashSet<>(fetched).size());
            // The saved pages sit beside the main file, with subdirectories such as "a" kept as
            // they are on the server.
            File faq = new File(downloader.getFilePath()).getParentFile();
            assertEquals(FileUtils.readFileToString(new File(help, "a/q.html")), FileUtils.readFileToString(new File(faq, "a/q.html")));

            try {
                // The test name says this page lacks the meta tag a root needs, so the download is
                // refused with a TcsRestException.
                downloader.download(backend.getBaseUrl() + "/help/{os}/forwarding.html");
                fail();
            } catch (TcsRestException e) {
                assertEquals(TcsExceptionReason.HELP_CORRECT_ROOT_NOT_FOUND, e.getReason());
            }
        } finally {
            // Stop the backend even when an assertion fails, so its port is not left in use.
            backend.stop();
        }
    }
}
