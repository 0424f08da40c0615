/*
 * Shows a full-screen dialog that lists the download qualities of one video, lets the user pick
 * one and starts that download through a callback. onCreate inflates the layout and attaches
 * DIalogDownloadAdapter to the video's UrlInformation list. Binding each row starts a background
 * frame grab for the shared header thumbnail and a background size lookup for that row. Tapping a
 * row stores it as selectedUrlInfo and rebinds the list. The Download button passes that URL and
 * the shown name to OnclickListner.Download, then updates the download badge, hides the browser's
 * download button and may show a rate dialog. setOnclickListner must be called before the user
 * cancels or downloads, because those paths call the listener without a null check.
 */
package com.drasavik.storydownloader.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.AppUtils;
import com.drasavik.storydownloader.BrowserFragment;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.QuickAdapter;
import com.drasavik.storydownloader.QuickViewHolder;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.ViewUtils;
import com.drasavik.storydownloader.activityy.MainActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DownloadDialog extends Dialog {
    public TextView name;
    public OnclickListner onclickListner;
    /**
     * Written by every LoadVideoBitmap task and read in its onPostExecute, so all rows' thumbnail
     * tasks share this one slot.
     */
    Bitmap bitmap1;
    ImageView iv_thumb;
    LinearLayout txt_download;
    private View view;
    private VideoInformation videoInfo;
    /**
     * Static, so it keeps the last video name set by a row bind or row tap after this dialog is
     * gone.
     */
    public static String pathname ="";
    public Context context;
    private TextView text_quality;
    private TextView text_size;

    ImageView iv_check_dia;
    private SharedPreferences d_sharedPreferences;
    private SharedPreferences.Editor d_editor;
    private LinearLayout root;

    /**
     * videoInfo and context are set only when context is non-null, and onCreate dereferences both,
     * so a null context fails once the dialog is created.
     */
    public DownloadDialog(Context context, VideoInformation videoInformation) {
        super(context, R.style.Exi_diolog_theme);
        if (context != null) {
            videoInfo = videoInformation;
            this.context = context;
        }
    }






    /**
     * Returns null for a null URL or a single-space URL without touching the retriever. The
     * retriever is released in finally on every path, including when IllegalArgumentException is
     * rethrown unchecked.
     */
    private Bitmap getBitmap(String url) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Bitmap retrieveVideoFrameFromVideo = null;
            if (url != null && !url.equals(" ")) {
                mediaMetadataRetriever.setDataSource(url, new HashMap());
                // 50 ms converts to 50000 µs, and option 2 is
                // MediaMetadataRetriever.OPTION_CLOSEST_SYNC, so this takes the sync frame nearest
                // to 0.05 s.
                retrieveVideoFrameFromVideo = mediaMetadataRetriever.getFrameAtTime(TimeUnit.MICROSECONDS.convert(50, TimeUnit.MILLISECONDS), 2);
                return retrieveVideoFrameFromVideo;
            }
            return retrieveVideoFrameFromVideo;
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Calling it again while showing does nothing, and any exception from show() is printed and
     * swallowed instead of reaching the caller.
     */
    public void Myshow() {
        if (isShowing()) {
            return;
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_download, null);
        this.view = inflate;
        // Mode 0 is MODE_PRIVATE. The same file and editor are later used to persist the download
        // badge count.
        this.d_sharedPreferences = this.context.getSharedPreferences("my_sp_vdown", 0);
        this.d_editor = this.d_sharedPreferences.edit();
        TextView textView = inflate.findViewById(R.id.name);
        this.txt_download = (LinearLayout) this.view.findViewById(R.id.txt_download);
        ViewUtils.setupButton(this.txt_download);
        ImageView imageView = (ImageView) this.view.findViewById(R.id.iv_dia_close);
        this.iv_thumb = (ImageView) this.view.findViewById(R.id.iv_thumb);
        this.name = textView;
        textView.setText(this.videoInfo.getVideoname());
        RecyclerView recyclerView = (RecyclerView) this.view.findViewById(R.id.recyclerView);
        // Orientation 1 is vertical, and false keeps the list in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        recyclerView.setAdapter(new DIalogDownloadAdapter(R.layout.dialog_download_item, this.videoInfo.getUrlInfos()));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Back press and outside touch both cancel, since both were enabled just above. They
        // report to the listener with an empty string.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                DownloadDialog.this.onclickListner.cancel(DownloadDialog.this, "");
            }
        });
        setContentView(this.view);
        // A transparent background plus MATCH_PARENT (-1) for width and height makes the dialog
        // fill the screen with no default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        // The close icon only reports cancel to the listener. Nothing here dismisses the dialog,
        // so the listener has to.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DownloadDialog.this.onclickListner.cancel(DownloadDialog.this, "");
            }
        });

    }

    public void setOnclickListner(OnclickListner onclickListner2) {
        this.onclickListner = onclickListner2;
    }

    /**
     * Inner class, so each row bind can reach the dialog's views (iv_thumb, txt_download, name)
     * and its listener.
     */
    public class DIalogDownloadAdapter extends QuickAdapter<UrlInformation, QuickViewHolder> {
        SharedPreferences sharedPreferences1;
        private SharedPreferences.Editor editor;

        int count = 0;
        /**
         * Position of the highlighted row. Starting at 0 makes the first row the default choice.
         */
        private int row_index = 0;
        UrlInformation selectedUrlInfo = null;

        /**
         * Runs for every row bind, including the rebinds caused by notifyDataSetChanged, so the
         * thumbnail task and the size lookup are started again each time.
         */
        public void convert(QuickViewHolder holder, UrlInformation urlInformation) {
            final int layoutPosition = holder.getLayoutPosition();

            try {
                  // Every row targets the same iv_thumb, so the header shows the frame of
                  // whichever task finishes last with a non-null bitmap.
                  new

                  LoadVideoBitmap(urlInformation.getUrl(), iv_thumb).execute(new String[]{""});

            } catch (Exception e) {
                // If starting the task throws, Glide loads the URL into the thumbnail and the
                // exception is still rethrown wrapped.
                Glide.with(context).asBitmap().load(Uri.parse(urlInformation.getUrl())).into(iv_thumb);
                throw new RuntimeException(e);
            }

            String format = urlInformation.getFormat();
            SparseArray<View> sparseArray = holder.views;
            View view = sparseArray.get(R.id.text_quality);
            View view2 = holder.convertView;
            if (view == null) {
                view = view2.findViewById(R.id.text_quality);
                sparseArray.put(R.id.text_quality, view);
            }
            ((TextView) view).setText(format);




            // Size is requested before the text_size field is reassigned below, so it always
            // writes to the TextView of this row's view.
            getSize(urlInformation.getUrl(), (TextView) AdapterUtils.getAdapterView(view2, R.id.text_size));

            iv_check_dia =(ImageView) AdapterUtils.getAdapterView(view2, R.id.iv_check_dia);
            text_size =(TextView) AdapterUtils.getAdapterView(view2, R.id.text_size);
            text_quality =(TextView) AdapterUtils.getAdapterView(view2, R.id.text_quality);
            RelativeLayout btn_download = (RelativeLayout) AdapterUtils.getAdapterView(view2, R.id.btn_download);
            // row_index starts at 0, so the first row is selected by default. Binding the selected
            // row also stores its entry in selectedUrlInfo, so Download works without a tap.
            if (row_index == layoutPosition) {
                selectedUrlInfo = urlInformation;
                btn_download.setBackgroundResource(R.drawable.video_quality_sel_bg );
                iv_check_dia.setImageResource(R.drawable.vdd_ic_selected );
            } else {
                btn_download.setBackground(null);
                iv_check_dia.setImageResource(R.drawable.vdd_ic_unselected );
            }
            // Copies the dialog title into the static pathname on every bind, not only on
            // selection.
            pathname = name.getText().toString();
            btn_download.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Setting row_index and then calling notifyDataSetChanged makes every row
                    // rebind, so only the tapped row gets the selected background and check icon.
                    row_index = layoutPosition;
                    notifyDataSetChanged();

                    pathname=name.getText().toString();

                    selectedUrlInfo = urlInformation;

                }
            });
            // This listener is replaced on every row bind, so the last bound row's listener wins.
            // It still reads selectedUrlInfo when clicked, so it always acts on the current
            // selection rather than on its own row.
            txt_download.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (selectedUrlInfo != null) {
                        // Sends the selected URL and the title currently shown in the dialog, so
                        // any later change to name is reflected.
                        DIalogDownloadAdapter.this.getDownloadDialog().onclickListner.Download(DownloadDialog.this, selectedUrlInfo.getUrl(),name.getText().toString());
                        // The badge is updated only when MainActivity's downloadCountText exists.
                        // The incremented count is then written under down_key, so it survives
                        // restarts.
                        View downloadBadge = MainActivity.instance.downloadCountText;
                        if (downloadBadge != null) {
                            downloadBadge.setVisibility(View.VISIBLE);
                            AppSettings.downloadBadgeCount++;
                            d_editor.putInt("down_key",
                                    AppSettings.downloadBadgeCount );
                            d_editor.apply();
                            MainActivity.instance.downloadCountText.setText(AppSettings.downloadBadgeCount+"");
                        }
                        BrowserFragment b = BrowserFragment.instance;
                        if (b!= null) {
                            View browserDownloadButton = b.downloadButton;
                            if (browserDownloadButton != null) {
                                browserDownloadButton.setVisibility(View.GONE);

                            }
                        }
                        AppSettings.showToast(context, context.getResources().getString(R.string.down_start_toast));
                        int rand_rate= new Random().nextInt(3);
                        // The rate dialog is shown while rating_vid_pf is below 2, ads are not
                        // ready and the activity is not finishing. The Activity cast requires the
                        // dialog's context to be an Activity.
                        SharedPreferences ratingPrefs = context.getSharedPreferences("rate_pref_vid", 0);
                        int rated = ratingPrefs.getInt("rating_vid_pf", 0);

                        if (rated < 2 && !AppSettings.adsReady && !((Activity) context).isFinishing()) {
                            AppUtils.showRateUsDialog(context);
                        }

                        Helpers.logAnalyticsEvent(MyApplication.analytics,"Video_Download_start","Video_Download_start");

                    } else {
                        // Reached only when no row has been bound or tapped, because binding row 0
                        // already fills selectedUrlInfo.
                        AppSettings.showToast(DIalogDownloadAdapter.this.getDownloadDialog().context, DIalogDownloadAdapter.this.getDownloadDialog().context.getResources().getString(R.string.select_no));
                    }
                }
            });
        }

        public DIalogDownloadAdapter(int i, List<UrlInformation> list) {
            super(i, list);
        }

        // The size is fetched on a background thread and posted back to the list row
        private void getSize(String str, final TextView textView) {
            // Handler() binds to the looper of the thread that creates it, so handleMessage runs
            // on the row-binding thread, where the TextView may be touched.
            final Handler r0 = new Handler() {
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    if (message.what != 2) {
                        return;
                    }
                    // The int from onConnected arrives boxed in obj. It is turned into a String
                    // and parsed as a long, then formatted as a short size with units.
                    String formatShortFileSize = Formatter.formatShortFileSize(DownloadDialog.this.context, Long.parseLong(String.valueOf(message.obj)));
                    textView.setText("" + formatShortFileSize);
                }
            };
            new Thread(new ConnectThread(str, new ConnectThread.ConnectListener() {
                // On error no message is sent, so the row keeps whatever size text its layout
                // already had.
                public void onConnectError(String str) {
                }

                public void onConnected(boolean z, int i) {
                    Message message = new Message();
                    message.obj = Integer.valueOf(i);
                    message.what = 2;
                    r0.sendMessage(message);
                }
            })).start();
        }

        final DownloadDialog getDownloadDialog() {
            return DownloadDialog.this;
        }
    }


    /**
     * Download receives the dialog, the chosen URL and the video name. cancel receives the dialog
     * and an empty string from both cancel paths here.
     */
    public interface OnclickListner {
        void Download(Dialog dialog, String str,String nmae);

        void cancel(Dialog dialog, String str);
    }



    /**
     * Grabs a video frame off the UI thread and sets it on the given ImageView afterwards. The
     * returned String is always empty and unused.
     */
    public class LoadVideoBitmap extends AsyncTask<String, Void, String> {

        String url;
        ImageView imageView;

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Any exception from the frame grab is swallowed, and bitmap1 keeps its previous value in
         * that case.
         */
        public String doInBackground(String... strArr) {
            try {
                if (this.url != null) {
                    DownloadDialog.this.bitmap1 = DownloadDialog.this.getBitmap(this.url);
                } else {
                    DownloadDialog.this.bitmap1 = null;
                }
                return "";
            } catch (Exception unused) {
                return "";
            }
        }


        /**
         * A null frame leaves the ImageView unchanged, so an earlier thumbnail or the Glide
         * fallback stays visible.
         */
        public void onPostExecute(String str) {
            if (DownloadDialog.this.bitmap1 != null) {
                this.imageView.setImageBitmap(DownloadDialog.this.bitmap1);
            }
        }

        public LoadVideoBitmap(String str, ImageView imageView2) {
            this.url = str;
            this.imageView = imageView2;

        }
    }}
