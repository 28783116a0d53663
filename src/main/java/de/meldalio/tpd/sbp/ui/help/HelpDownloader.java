/*
 * Mirrors a set of help pages into the app's private faq directory. download crawls from the root
 * URL: each page is fetched with OkHttp after its os placeholder is set to android. From each page
 * it collects a, link and script references that do not start with http, and saves the body under
 * a path that mirrors its place below the root. The root page must carry a meta tag named sbp with
 * content android, or the crawl stops with HELP_CORRECT_ROOT_NOT_FOUND. The root is saved as
 * faq.html, the path getFilePath reports.
 */
package de.meldalio.tpd.sbp.ui.help;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.util.RestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class HelpDownloader
{
   /**
    * Set once in the constructor through getDir, which also creates the directory if it is
    * missing.
    */
   private final File faqDirectory;
   private final File faqFile;

   /**
    * Assigned by the members injector after construction, and needed before download is called.
    */
   OkHttpClient okHttpClient;

   HelpDownloader(Application application)
   {
      faqDirectory = application.getDir("faq", Context.MODE_PRIVATE);
      faqFile = new File(faqDirectory, "faq.html");
   }

   private Set<String> downloadPage(String rootUrl, String url) throws TcsRestException, IOException
   {
      Set<String> result;
      // An empty URL yields no links, and nothing is fetched or written for it.
      if (TextUtils.isEmpty(url))
      {
         result = Collections.emptySet();
      }
      else
      {
         // The request uses the substituted URL, while link parsing and file naming use the
         // original url so that it can be compared with rootUrl.
         String urlApplicationOs = RestUtils.replacePlaceholder(url, "os", "android");
         Request request = new Builder().url(urlApplicationOs).build();
         Response response = okHttpClient.newCall(request).execute();

         // The body is read once as a string and reused for parsing, saving and logging.
         String responseBody = response.body().string();
         // Parsing happens before writing, so a root page without the marker meta tag throws
         // before it is saved.
         result = parseLinks(responseBody, url.equals(rootUrl));
         // Null when the page lies outside the root prefix or would land outside the faq
         // directory. Such pages are still parsed for links but are not stored.
         FileOutputStream pageWriter = openPageStream(rootUrl, url);
         if (pageWriter != null)
         {
            pageWriter.write(responseBody.getBytes());
            pageWriter.close();
         }
         Timber.v("STATUS CODE: " + response.code());
         Timber.v("RESPONSE BODY:\n" + responseBody);
      }
      return result;
   }

   /**
    * Walks the page as XML pull events and collects referenced paths; for the root page it also
    * requires the marker meta tag. A parse error is logged and ends the scan, keeping the links
    * found up to that point.
    */
   private Set<String> parseLinks(String data, boolean isRoot) throws TcsRestException
   {
      HashSet<String> links = new HashSet<>();
      if (!TextUtils.isEmpty(data))
      {
         boolean hasAndroidMeta = false;
         try
         {
            org.xmlpull.v1.XmlPullParserFactory factory = org.xmlpull.v1.XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            org.xmlpull.v1.XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(data));
            int eventType;
            do
            {
               eventType = xpp.next();
               if (eventType == org.xmlpull.v1.XmlPullParser.START_TAG)
               {
                  String name = xpp.getName();
                  if ("a".equalsIgnoreCase(name))
                  {
                     addLink(links, xpp, "href");
                  }
                  else if ("link".equalsIgnoreCase(name))
                  {
                     addLink(links, xpp, "href");
                  }
                  else if ("script".equalsIgnoreCase(name))
                  {
                     addLink(links, xpp, "src");
                  }
                  else if (isRoot && "meta".equalsIgnoreCase(name))
                  {
                     // Once any meta tag matches, the flag stays true for the rest of the page.
                     hasAndroidMeta |= hasAndroidMeta(xpp);
                  }
               }
            }
            while (eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT);
         }
         catch (Exception e)
         {
            Timber.v(e, "parseLinks exception", e);
         }

         // Also thrown when parsing stopped before the marker tag was reached. Empty data skips
         // this check entirely.
         if (isRoot && !hasAndroidMeta)
         {
            throw new TcsRestException(TcsExceptionReason.HELP_CORRECT_ROOT_NOT_FOUND);
         }
      }
      return links;
   }

   private void addLink(Set<String> links, org.xmlpull.v1.XmlPullParser xmlPullParser, String htmlTagName)
   {
      String link = xmlPullParser.getAttributeValue(null, htmlTagName);
      // Links starting with http or https are skipped, so only relative references are crawled.
      // The set drops duplicate links.
      if (link != null && !link.startsWith("http"))
      {
         links.add(link);
      }
   }

   private boolean hasAndroidMeta(org.xmlpull.v1.XmlPullParser xmlPullParser)
   {
      String name = xmlPullParser.getAttributeValue(null, "name");
      String value = xmlPullParser.getAttributeValue(null, "content");
      // Both attributes are matched without regard to case, so name="SBP" content="Android" also
      // counts.
      return "sbp".equalsIgnoreCase(name) && "android".equalsIgnoreCase(value);
   }

   private FileOutputStream openPageStream(String rootUrl, String url) throws IOException
   {
      FileOutputStream pageWriter = null;
      if (url.startsWith(rootUrl))
      {
         String relativePath = url.replace(rootUrl, "");
         String faqNested = null;
         String faqFilename;
         if ("".equals(relativePath) || "/".equals(relativePath))
         {
            faqFilename = "faq.html";
         }
         else
         {
            int lastIndexOfBackslash = relativePath.lastIndexOf('/');
            if (lastIndexOfBackslash != -1)
            {
               faqNested = relativePath.substring(0, lastIndexOfBackslash);
            }
            faqFilename = relativePath.substring(lastIndexOfBackslash + 1, relativePath.length());
         }

         File faqDirectoryNested = null;
         if (faqNested != null)
         {
            faqDirectoryNested = new File(faqDirectory, faqNested);
         }
         File targetDirectory = faqDirectoryNested == null ? faqDirectory : faqDirectoryNested;
         File targetFile = new File(targetDirectory, faqFilename);
         // Canonical paths resolve ".." segments and links, so a relative path that climbs out of
         // the faq directory is skipped instead of written.
         if (isInsideFaqDirectory(targetFile))
         {
            if (faqDirectoryNested != null)
            {
               // forceMkdir creates any missing parent directories and throws an IOException if it
               // cannot.
               org.apache.commons.io.FileUtils.forceMkdir(faqDirectoryNested);
            }
            pageWriter = new FileOutputStream(targetFile);
         }
         else
         {
            Timber.v("Skipping page outside of faq directory: " + url);
         }
      }
      return pageWriter;
   }

   private boolean isInsideFaqDirectory(File file) throws IOException
   {
      // The trailing separator stops a sibling such as faq2 from matching the faq prefix. It also
      // means the faq directory itself does not count as inside.
      String basePath = faqDirectory.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(basePath);
   }

   public String getFilePath()
   {
      return faqFile.getAbsolutePath();
   }

   /**
    * Breadth-unordered crawl. Each URL is removed after it is handled and recorded as visited, so
    * pages that link to each other are fetched once.
    */
   public void download(String rootUrl) throws TcsRestException, IOException
   {
      Set<String> urlsToDownload = new HashSet<>();
      Set<String> visitedUrls = new HashSet<>();
      urlsToDownload.add(rootUrl);
      while (!urlsToDownload.isEmpty())
      {
         // Takes any pending URL; a HashSet gives no particular order.
         String currentUrl = urlsToDownload.iterator().next();
         Set<String> newUrls = downloadPage(rootUrl, currentUrl);
         for (String newUrl : newUrls)
         {
            String currentHierarchy = currentUrl.substring(0, currentUrl.lastIndexOf('/'));
            if (currentHierarchy.endsWith("/"))
            {
               urlsToDownload.add(removeDotSegments(currentHierarchy + newUrl));
            }
            else
            {
               urlsToDownload.add(removeDotSegments(currentHierarchy + "/" + newUrl));
            }
         }
         // Reached only after downloadPage succeeds. Any exception from it aborts the whole crawl,
         // and files written so far stay in place.
         visitedUrls.add(currentUrl);
         urlsToDownload.removeAll(visitedUrls);
      }

   }

   private static String removeDotSegments(String url)
   {
      int schemeEnd = url.indexOf("://");
      int pathStart = url.indexOf('/', schemeEnd == -1 ? 0 : schemeEnd + 3);
      if (pathStart == -1)
      {
         return url;
      }
      List<String> segments = new ArrayList<>();
      // The -1 limit keeps a trailing empty segment, so a URL ending in "/" keeps its final slash.
      for (String segment : url.substring(pathStart + 1).split("/", -1))
      {
         if ("..".equals(segment))
         {
            if (!segments.isEmpty())
            {
               segments.remove(segments.size() - 1);
            }
         }
         else if (!".".equals(segment))
         {
            segments.add(segment);
         }
      }
      return url.substring(0, pathStart + 1) + TextUtils.join("/", segments);
   }
}
