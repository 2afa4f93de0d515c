// Stand-in for ExoPlayer's StyledPlayerControlView under its R8 short name, with its settings-menu
// pieces (merged library code in ActionClickListener 8-10, DelegatingClickListener 2 and
// PlaybackClickListener 1, which the app never runs).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tracks.TrackChooser;
import tracks.TrackMapper;

public class d_2 extends FrameLayout {
    // The track selector.
    public TrackChooser I0;
    // The settings popup.
    public PopupWindow F0;
    // The settings list adapter and the two sub-menu adapters.
    public h_2 D0;
    public RecyclerView.Adapter<?> E0;
    public RecyclerView.Adapter<?> K0;

    public d_2(Context context) {
        super(context);
    }

    // Shows the given sub-menu adapter in the settings popup.
    public void f(RecyclerView.Adapter<?> adapter) {
        throw new UnsupportedOperationException();
    }

    // Sets the playback speed.
    public static void b(d_2 view, float speed) {
        throw new UnsupportedOperationException();
    }

    // The "Auto" track option.
    public static class b_2 {
        public d_2 this$0$;
        public List<Integer> a;
    }

    // The playback speed adapter: b = speeds in percent, c = selected index.
    public static class e_2 {
        public d_2 this$0;
        public int[] b;
        public int c;
    }

    // A settings row.
    public static class g_2 extends RecyclerView.ViewHolder {
        public d_2 this$0;

        public g_2(d_2 owner, android.view.View itemView) {
            super(itemView);
            this.this$0 = owner;
        }
    }

    // The settings adapter: b = each row's sub-text.
    public static class h_2 {
        public String[] b;
    }

    // The "None" track option.
    public static class j_2 {
        public d_2 this$0$;
        public List<Integer> a;
    }

    // One track: a = renderer index, b = group index, c = track index, d = its label.
    public static class k_2 {
        public int a;
        public int b;
        public int c;
        public String d;
    }

    // A track list adapter: a = renderer indices, c = mapped track info, d = shows the label.
    public static class l_2 {
        public d_2 this$0;
        public List<Integer> a;
        public TrackMapper.MappedInfo c;

        public void d(String label) {
            throw new UnsupportedOperationException();
        }
    }
}
