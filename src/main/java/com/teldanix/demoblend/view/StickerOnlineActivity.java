/*
 * Shows online sticker categories and returns a chosen sticker as a local file path. On creation,
 * nine category folder URLs are built and each is paired with a URL list, an adapter and a
 * horizontal RecyclerView of the same index. A background task then scrapes each folder page for
 * image links and refreshes that row as it finishes. Tapping a sticker downloads it, saves it as a
 * private PNG and finishes the activity with the file path as its result. The lists and adapters
 * are only tied together by index, so the order of URL_STICKER must match the numbered lists,
 * adapters and views.
 */
package com.teldanix.demoblend.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.databinding.ActivityStickerOnlineBinding;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.sticker.RecyclerViewAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StickerOnlineActivity extends AppCompatActivity implements RecyclerViewAdapter.OnClickItemSticker {

    ProgressBar progressBar;
    FrameLayout flNoInternet;
    /**
     * Category folder URLs in a fixed order; position i selects List_Url_Sticker_i, adapter i and
     * recyclerView i throughout the class.
     */
    ArrayList<String> URL_STICKER;
    RecyclerView recyclerView0, recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, recyclerView7, recyclerView8;
    RecyclerViewAdapter adapter0, adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7, adapter8;
    RecyclerView.LayoutManager RecyclerViewLayoutManager0, RecyclerViewLayoutManager1, RecyclerViewLayoutManager2, RecyclerViewLayoutManager3, RecyclerViewLayoutManager4, RecyclerViewLayoutManager5, RecyclerViewLayoutManager6, RecyclerViewLayoutManager7, RecyclerViewLayoutManager8;
    ActivityStickerOnlineBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be set before any view field is read, because every RecyclerView, the
        // progress bar and the no-internet frame come from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_online);
        recyclerView0 = binding.recyclerview0;
        recyclerView1 = binding.recyclerview1;
        recyclerView2 = binding.recyclerview2;
        recyclerView3 = binding.recyclerview3;
        recyclerView4 = binding.recyclerview4;
        recyclerView5 = binding.recyclerview5;
        recyclerView6 = binding.recyclerview6;
        recyclerView7 = binding.recyclerview7;
        recyclerView8 = binding.recyclerview8;
        progressBar = binding.progressbar;
        flNoInternet = binding.flNoInternet;

        setSupportActionBar(binding.toolBar);
        // Enables the home arrow that onOptionsItemSelected handles by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Sticker");
        RecyclerViewLayoutManager0 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager3 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager4 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager5 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager6 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager7 = new LinearLayoutManager(getApplicationContext());
        RecyclerViewLayoutManager8 = new LinearLayoutManager(getApplicationContext());
        recyclerView0.setLayoutManager(RecyclerViewLayoutManager0);
        recyclerView1.setLayoutManager(RecyclerViewLayoutManager1);
        recyclerView2.setLayoutManager(RecyclerViewLayoutManager2);
        recyclerView3.setLayoutManager(RecyclerViewLayoutManager3);
        recyclerView4.setLayoutManager(RecyclerViewLayoutManager4);
        recyclerView5.setLayoutManager(RecyclerViewLayoutManager5);
        recyclerView6.setLayoutManager(RecyclerViewLayoutManager6);
        recyclerView7.setLayoutManager(RecyclerViewLayoutManager7);
        recyclerView8.setLayoutManager(RecyclerViewLayoutManager8);
        // Must run before the scraping task starts, since doInBackground iterates URL_STICKER and
        // would fail on a null list.
        AddItemsURLArrayList();

        // The URL lists are field initializers, so they already exist here; each adapter holds the
        // same list object that doInBackground later fills, which is why notifyDataSetChanged
        // alone shows the new items.
        adapter0 = new RecyclerViewAdapter(this, List_Url_Sticker_0, this);
        adapter1 = new RecyclerViewAdapter(this, List_Url_Sticker_1, this);
        adapter2 = new RecyclerViewAdapter(this, List_Url_Sticker_2, this);
        adapter3 = new RecyclerViewAdapter(this, List_Url_Sticker_3, this);
        adapter4 = new RecyclerViewAdapter(this, List_Url_Sticker_4, this);
        adapter5 = new RecyclerViewAdapter(this, List_Url_Sticker_5, this);
        adapter6 = new RecyclerViewAdapter(this, List_Url_Sticker_6, this);
        adapter7 = new RecyclerViewAdapter(this, List_Url_Sticker_7, this);
        adapter8 = new RecyclerViewAdapter(this, List_Url_Sticker_8, this);

        // Each RecyclerView keeps the last layout manager set on it, so these horizontal managers
        // decide the layout: one sideways-scrolling row per category.
        recyclerView0.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView5.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView6.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView7.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView8.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView0.setAdapter(adapter0);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        recyclerView4.setAdapter(adapter4);
        recyclerView5.setAdapter(adapter5);
        recyclerView6.setAdapter(adapter6);
        recyclerView7.setAdapter(adapter7);
        recyclerView8.setAdapter(adapter8);
        // Started last so that every adapter is attached before progress updates call
        // notifyDataSetChanged on it.
        new GetListStickerFromUrl().execute();
    }

    /**
     * Server root read from the sticker.server system property, falling back to the literal
     * default; it prefixes both the folder URLs and every scraped href.
     */
    private String URL_HEADER = System.getProperty("sticker.server", "http://203.0.113.1:855");
    private ArrayList<String> List_Url_Sticker_0 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_1 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_2 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_3 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_4 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_5 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_6 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_7 = new ArrayList<>();
    private ArrayList<String> List_Url_Sticker_8 = new ArrayList<>();

    /**
     * Builds folder URLs from URL_HEADER, e.g. a root of R gives R + "/PhotoCollage/sticker/Sun/"
     * at index 7.
     */
    public void AddItemsURLArrayList() {
        URL_STICKER = new ArrayList<>();
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/bowknot/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/Catface/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/Ear/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/flush/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/Glass/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/heart/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/props/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/Sun/");
        URL_STICKER.add(URL_HEADER + "/PhotoCollage/sticker/Text/");
    }

    /**
     * Fetches each category page in turn off the UI thread, fills the matching URL list and
     * reports the finished index so only that row is refreshed.
     */
    private class GetListStickerFromUrl extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i < URL_STICKER.size(); i++) {
                try {
                    // Jsoup fetches and parses the folder listing; an IOException for one category
                    // is caught below, so the loop goes on to the next category.
                    Document doc = Jsoup.connect(URL_STICKER.get(i)).get();
                    if (doc != null) {
                        // Selects every element carrying an href attribute, which on a directory
                        // listing page includes the file links.
                        Elements links = doc.select("[href]");
                        for (int j = 0; j < links.size(); j++) {
                            Element link = links.get(j);
                            System.out.println("href content: " + link.attr("href"));
                            String hrefContentMain = link.attr("href");
                            // Match is a substring test, not a suffix test, so any href containing
                            // ".png" or ".jpg" anywhere is kept.
                            if (hrefContentMain.contains(".png") || hrefContentMain.contains(".jpg")) {
                                // The outer loop index picks the target list; indexes outside 0 to
                                // 8 fall through and the link is dropped without being counted.
                                switch (i) {
                                    case 0:
                                        // The href is appended to the server root as-is, so it is
                                        // expected to be a root-relative path; e.g.
                                        // "/PhotoCollage/sticker/bowknot/a.png" becomes URL_HEADER
                                        // followed by that path.
                                        List_Url_Sticker_0.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 1:
                                        List_Url_Sticker_1.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 2:
                                        List_Url_Sticker_2.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 3:
                                        List_Url_Sticker_3.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 4:
                                        List_Url_Sticker_4.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 5:
                                        List_Url_Sticker_5.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 6:
                                        List_Url_Sticker_6.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 7:
                                        List_Url_Sticker_7.add(URL_HEADER + hrefContentMain);
                                        break;
                                    case 8:
                                        List_Url_Sticker_8.add(URL_HEADER + hrefContentMain);
                                        break;
                                }
                                // Running total of accepted links across all categories, read by
                                // onPostExecute to decide whether anything was found.
                                count++;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Published even when the fetch failed, so the row for index i is refreshed either
                // way.
                publishProgress(i);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            switch (values[0]) {
                case 0:
                    adapter0.notifyDataSetChanged();
                    break;
                case 1:
                    adapter1.notifyDataSetChanged();
                    break;
                case 2:
                    adapter2.notifyDataSetChanged();
                    break;
                case 3:
                    adapter3.notifyDataSetChanged();
                    break;
                case 4:
                    adapter4.notifyDataSetChanged();
                    break;
                case 5:
                    adapter5.notifyDataSetChanged();
                    break;
                case 6:
                    adapter6.notifyDataSetChanged();
                    break;
                case 7:
                    adapter7.notifyDataSetChanged();
                    break;
                case 8:
                    adapter8.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Zero means no image link was accepted in any category, whether fetches failed or the
            // pages had no matching links, and in both cases the no-internet frame is shown.
            if (count == 0)
                flNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnItemSticker(String urlImage) {
        progressBar.setVisibility(View.VISIBLE);
        new DownloadImage().execute(urlImage);
    }

    /**
     * Hands the saved file path back under Constants.BUNDLE_KEY_PATH with RESULT_OK, so the
     * calling activity reads it from its result intent.
     */
    private void finishActivityAndReturn(String uri) {
        Intent intent = new Intent();
        intent.putExtra(Constants.BUNDLE_KEY_PATH, uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    // download a bitmap image from url
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        private String TAG = "DownloadImage";

        /**
         * Runs on the background thread; any failure in opening or decoding leaves bitmap null and
         * is only logged, and BitmapFactory.decodeStream also yields null for data it cannot
         * decode.
         */
        private Bitmap downloadImageBitmap(String sUrl) {
            Bitmap bitmap = null;
            try {
                InputStream inputStream = new URL(sUrl).openStream();   // Download Image from URL
                bitmap = BitmapFactory.decodeStream(inputStream);       // Decode Bitmap
                inputStream.close();
            } catch (Exception e) {
                Log.d(TAG, "DownloadImage, Something went wrong!");
                e.printStackTrace();
            }

            // Saving here, before onPostExecute, means the file already exists when its path is
            // returned; every download overwrites the same fixed file name.
            saveImage(getApplicationContext(), bitmap, ".temp_sticker.png");
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadImageBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The path is built from the fixed name. A failed download returns nothing, and the
            // user stays on this screen.
            File file = getApplicationContext().getFileStreamPath(".temp_sticker.png");
            // getFileStreamPath resolves the same private file that openFileOutput wrote in
            // saveImage, so this path matches the saved PNG.
            String imageFullPath = file.getAbsolutePath();
            if (result != null)
                finishActivityAndReturn(imageFullPath);
            // Hidden in both outcomes; on success finish has already been requested, and on
            // failure the user can pick again.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the bitmap as PNG into the app's private files directory, replacing any earlier file
     * of that name; the quality value does not affect PNG output because PNG is lossless.
     */
    public void saveImage(Context context, Bitmap bitmap, String imageName) {
        // openFileOutput opens the file before compress runs, so with a null bitmap the file is
        // already truncated when compress throws, and the exception is caught and printed.
        try (FileOutputStream foStream = context.openFileOutput(imageName, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, foStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts accepted sticker links from the scraping task; it starts at zero once per activity
     * instance and is never reset.
     */
    private int count = 0;
}
