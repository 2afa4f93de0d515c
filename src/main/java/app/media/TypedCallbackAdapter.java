/*
 * Implements many single-method callbacks in one class: each constructor stores a target object
 * and a type code, and each callback casts target to the class it expects, either branching on
 * type or assuming one fixed target class. Methods without a switch only work for the matching
 * constructor, e.g. f() needs the c5.r_2 one; on another instance the cast throws
 * ClassCastException.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.Display;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.ui.InProgressAdapter;

import com.brametor.videodownloader.R;
import com.brametor.videodownloader.player.PlayerActivity;
import com.brametor.videodownloader.ui.FacebookPlayer;
import com.brametor.videodownloader.ui.SettingsActivity;
import com.brametor.videodownloader.ui.fragments.DailyMotionFragment;
import com.brametor.videodownloader.ui.fragments.FacebookFragment;
import com.google.android.exoplayer2.ext.av1.Gav1Decoder;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioDecoder;
import app.player.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoDecoderOutputBuffer;

import core.CoreComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.model.DownloadProgress;
import app.model.History;

import t4.k0_2;
import t4.v0_2;

import app.ui.DownloadFragment;
import app.ui.DownloadProgressFragment;
import app.ui.TrendingVideoFragment;

import util.MediaUtils;
import util.PlaybackHelper;

import app.download.dao.TaskRunnable;
import app.download.dao.DownloadViewModel;

// Several callbacks in one class; the constructor sets which one this instance is.
public final class TypedCallbackAdapter implements androidx.arch.core.util.Function, i7.b_2.c_2, AspectRatioFrameLayout.b_2, b5.a_2.f_2,
        ActivityResultCallback, Observer, SwipeRefreshLayout.OnRefreshListener, t6.n_2.a_2, t6.n_2.b_2, t6.f_2,
        w4.h_2.a_2, c5.a_2.d_2, o5.p_2.g_2, y5.z_2.a_2, u6.m_2.a_2.a_3, mb.a_2.a_3 {
    /**
     * Type code fixed by the constructor overload; onActivityResult, onRefresh, e, l and onChanged
     * branch on it, and each default branch takes every code not listed.
     */
    public final int type;
   /**
    * The object the callbacks act on; its runtime class must match what the called method casts it
    * to.
    */
   public final Object target;

   @Override
   public void onActivityResult(Object result) {
    // Type 4 resumes the player's pending download when permission is granted; every other code
    // treats target as the download fragment and does the same through getPendingDownload and
    // startDownload. A denial only shows a short toast.
    switch(this.type) {
        case 4:
        FacebookPlayer player = (FacebookPlayer)this.target;
        Boolean granted = (Boolean)result;
        // checkNotNullExpressionValue throws before a null result could fail to unbox in the if.
        Intrinsics.checkNotNullParameter(player, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        if (granted) {
           DownloadProgress pending = player.pendingDownload;
           if (pending != null) {
              player.beginDownload(pending);
           } else {
              // A missing pending download counts as an error; if throwUninitializedPropertyAccessException returns, throw null
              // raises a NullPointerException.
              Intrinsics.throwUninitializedPropertyAccessException("downloadProgress");
              throw null;
           }
        } else {
           Toast.makeText(player, "Permission Required!", Toast.LENGTH_SHORT).show();
           return;
        }

        return;
        // Covers type 6 and any unexpected code; a target of another class fails the cast.
        default:
        DownloadFragment downloadFragment = (DownloadFragment)this.target;
        Boolean isGranted = (Boolean)result;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "it");
        if (isGranted) {
           DownloadProgress download = downloadFragment.getPendingDownload();
           if (download != null) {
              downloadFragment.startDownload(download);
           } else {
              Intrinsics.throwUninitializedPropertyAccessException("downloadProgress");
              throw null;
           }
        } else {
           Toast.makeText(downloadFragment.requireContext(), "Permission Required!", Toast.LENGTH_SHORT).show();
           return;
        }
    }
}

   @Override
   public void onRefresh() {
    // Types 7 and 8 reload the fragment's webBrowser WebView found through _$_findCachedViewById;
    // any other code calls loadTrendingVideos on the trending fragment.
    switch(this.type) {
        case 7:
        DailyMotionFragment dailyMotionFragment = (DailyMotionFragment)this.target;
        Intrinsics.checkNotNullParameter(dailyMotionFragment, "this$0");
        ((WebView)dailyMotionFragment._$_findCachedViewById(R.id.webBrowser)).reload();
        return;
        case 8:
        FacebookFragment facebookFragment = (FacebookFragment)this.target;
        Intrinsics.checkNotNullParameter(facebookFragment, "this$0");
        ((WebView)facebookFragment._$_findCachedViewById(R.id.webBrowser)).reload();
        return;
        default:
        TrendingVideoFragment trendingFragment = (TrendingVideoFragment)this.target;
        Intrinsics.checkNotNullParameter(trendingFragment, "this$0");
        trendingFragment.loadTrendingVideos();
    }
}

   @Override
   public Object apply(Object database) {
      // Passes the SQL string stored in target to the database's p() and returns null.
      String sql = (String)this.target;
      ((l1.b_2)database).p(sql);
      return null;
   }

    @Override
    public void e(mb.b_2 provider) {
        // Type 22 stores the provider's value in the b field of a va.b_2 target; any other code
        // assumes a va.d_2 target. provider.get() is called once per invocation, and the cast to
        // pa.a_2 or sa.b_2 fails at once on a value of another class.
        switch (this.type) {
            case 22:
                ((va.b_2) this.target).b.set((pa.a_2) provider.get());
                break;
            default:
                ((va.d_2) this.target).b.set((sa.b_2)(provider.get()));
        }
    }

    @Override
    public int h(Object input) {
        // Scores a codec for the format held in target: 1 when codecInfo.e(format) is true, 0 when
        // false, and -1 when the call throws o5.p_2.c_2.
        t4.d0_2 format = (t4.d0_2)this.target;
        o5.k_2 codecInfo = (o5.k_2)input;
        Pattern pattern = o5.p_2.a;
        int score = -1;

        try {
            boolean supported = codecInfo.e(format);
            score = supported ? 1 : 0;
        } catch (o5.p_2.c_2 e) {
            // A codec that cannot be queried keeps the score -1.
        }

        return score;
    }

    @Override
    public MediaMetadataCompat g(v0_2 player) {
        // Builds metadata for the activity's current media; a null title from MediaUtils.getTitle
        // yields null rather than empty metadata, and a found title fills both DISPLAY_TITLE and
        // TITLE.
        PlayerActivity activity = (PlayerActivity)this.target;
        String title = MediaUtils.getTitle(activity, activity.currentMedia.source);
        MediaMetadataCompat metadata;
        if (title == null) {
            metadata = null;
        } else {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString("android.media.metadata.DISPLAY_TITLE", title);
            builder.putString("android.media.metadata.TITLE", title);
            metadata = builder.build();
        }

        return metadata;
    }

    @Override
    public void i(Object listener, t6.j_2 flags) {
        // Wraps the flags in a v0_2.d_2 and hands it, with the target player, to the listener's
        // y().
        v0_2 player = (v0_2)this.target;
        ((v0_2.c_2)listener).y(player, new v0_2.d_2(flags));
    }

   @Override
   public void d(Object listener) {
      // Forwards the k0_2 held in target to the listener's w().
      k0_2 metadata = (k0_2)this.target;
      ((v0_2.c_2)listener).w(metadata);
   }

    @Override
    public void a(Object listener) {
        // Passes the Exception held in target to the listener's e().
        y4.i_2.a_2 eventListener = (y4.i_2.a_2)listener;
        Exception error = (Exception) this.target;
        eventListener.e(error);
    }

    public void k(Display display) {
        // Stores the frame period in nanoseconds in j and 80% of it in k. Example: a 60 Hz display
        // gives j = 1e9/60 = 16,666,666 and k = 80 * 16,666,666 / 100 = 13,333,332.
        u6.m_2 helper = (u6.m_2) this.target;
        Objects.requireNonNull(helper);
        long offset;
        if (display != null) {
            helper.j = (long) (1.0E9D / (double) display.getRefreshRate());
            offset = 80L * helper.j / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // -9223372036854775807L marks an unset time.
            helper.j = -9223372036854775807L;
            offset = -9223372036854775807L;
        }

        helper.k = offset;
    }

   public void l(w4.h_2 buffer) {
    // Hands the buffer to the decoder held in target: types 14, 15 and 19 cast the buffer and pass
    // it to that decoder's own method, while every other code clears the buffer and adds it to the
    // h6.d_2 decoder's b collection.
    switch(this.type) {
        case 14:
        ((Gav1Decoder)this.target).p((VideoDecoderOutputBuffer)buffer);
        return;
        case 15:
        ((FfmpegAudioDecoder)this.target).n((w4.j_2)buffer);
        return;
        case 19:
        ((g6.b_2)this.target).n((g6.i_2)buffer);
        return;
        default:
        h6.d_2 decoder = (h6.d_2)this.target;
        g6.i_2 outputBuffer = (h6.d_2.c_2)buffer;
        Objects.requireNonNull(decoder);
        outputBuffer.clear();
        decoder.b.add(outputBuffer);
    }
}

    @Override
    public void onChanged(Object value) {
        // Type 5 starts one new Thread per History in the list, each running a TaskRunnable with a
        // one-element array, so an empty list starts none; every other code shows either the
        // download list or the empty view.
        switch (this.type) {
            case 5:
                SettingsActivity activity = (SettingsActivity)this.target;
                Iterable histories = (List)value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(histories, "it");
                Iterator iterator = histories.iterator();

                while (iterator.hasNext()) {
                    History history = (History) iterator.next();
                    DownloadViewModel viewModel = activity.viewModel;
                    // viewModel is checked inside the loop, so an empty list never reaches the
                    // uninitialized-property error even when viewModel is unset.
                    if (viewModel != null) {
                        History[] batch = {history};
                        new Thread(new TaskRunnable(viewModel, batch)).start();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }

                return;
            default:
                DownloadProgressFragment fragment = (DownloadProgressFragment)this.target;
                ArrayList downloads = (ArrayList)value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list shows ivEmptyView and hides the list; a non-empty one gets
                // a new InProgressAdapter on each change. 0 is View.VISIBLE and 8 is View.GONE.
                if (downloads != null && !downloads.isEmpty()) {
                    ((ImageView)fragment._$_findCachedViewById(R.id.ivEmptyView)).setVisibility(8);
                    ((ProgressBar)fragment._$_findCachedViewById(R.id.progressBar)).setVisibility(8);
                    ((RecyclerView)fragment._$_findCachedViewById(R.id.recyclerView)).setVisibility(0);
                    ((RecyclerView)fragment._$_findCachedViewById(R.id.recyclerView)).setAdapter(new InProgressAdapter(fragment, downloads));
                    return;
                }

                ((ImageView)fragment._$_findCachedViewById(R.id.ivEmptyView)).setVisibility(0);
                ((RecyclerView)fragment._$_findCachedViewById(R.id.recyclerView)).setVisibility(8);
                ((ProgressBar)fragment._$_findCachedViewById(R.id.progressBar)).setVisibility(8);
                break;
        }

    }

    public TypedCallbackAdapter(c5.n_2 target) {
        this.type = 18;
        this.target = target;
    }

   /**
    * Assumes the c5.r_2 constructor (type 16); passes time to the target's g() and returns its
    * result.
    */
   @Override
   public long f(long time) {
      return ((c5.r_2)this.target).g(time);
   }

   public TypedCallbackAdapter(c5.r_2 target) {
      this.type = 16;
      this.target = target;
   }

   /**
    * Each overload pairs one target class with its own code; the switch-based methods depend on
    * these numbers, so changing a code means updating the matching case.
    */
   public TypedCallbackAdapter(PlayerActivity target) {
      this.type = 3;
      this.target = target;
   }

    public TypedCallbackAdapter(FacebookPlayer target) {
        this.type = 4;
        this.target = target;
    }

    public TypedCallbackAdapter(SettingsActivity target) {
        this.type = 5;
        this.target = target;
    }

   public TypedCallbackAdapter(DailyMotionFragment target) {
      this.type = 7;
      this.target = target;
   }

    public TypedCallbackAdapter(FacebookFragment target) {
        this.type = 8;
        this.target = target;
    }

   public TypedCallbackAdapter(Gav1Decoder target) {
      this.type = 14;
      this.target = target;
   }

   public TypedCallbackAdapter(FfmpegAudioDecoder target) {
      this.type = 15;
      this.target = target;
   }

   public TypedCallbackAdapter(CoreComponent target) {
      this.type = 1;
      this.target = target;
   }

   public TypedCallbackAdapter(g6.b_2 target) {
      this.type = 19;
      this.target = target;
   }

   public TypedCallbackAdapter(h6.d_2 target) {
      this.type = 20;
      this.target = target;
   }

   public TypedCallbackAdapter(PlaybackHelper target) {
      this.type = 2;
      this.target = target;
   }

    public TypedCallbackAdapter(DownloadFragment target) {
        this.type = 6;
        this.target = target;
    }

    public TypedCallbackAdapter(DownloadProgressFragment target) {
        this.type = 9;
        this.target = target;
    }

    public TypedCallbackAdapter(TrendingVideoFragment target) {
        this.type = 10;
        this.target = target;
    }

    public TypedCallbackAdapter(t4.d0_2 target) {
        this.type = 17;
        this.target = target;
    }

    public TypedCallbackAdapter(k0_2 target) {
        this.type = 11;
        this.target = target;
    }

    public TypedCallbackAdapter(v0_2 target) {
        this.type = 12;
        this.target = target;
    }

    public TypedCallbackAdapter(u6.m_2 target) {
        this.type = 21;
        this.target = target;
    }

    public TypedCallbackAdapter(va.b_2 target) {
        this.type = 22;
        this.target = target;
    }

    /**
     * Type 23 reaches the default branch of e(), which expects this va.d_2 target.
     */
    public TypedCallbackAdapter(va.d_2 target) {
        this.type = 23;
        this.target = target;
    }
}
