/*
 * Gathers unrelated callbacks into one class holding a kind code, an int position and an Object
 * payload. Each constructor fixes the kind and the payload's type, and each method casts the
 * payload to the type it needs, so a method needs an instance built by the matching constructor.
 * The methods cover JSON output of a status code and headers, sending a log event over a remote
 * proxy, listener dispatch, collecting merged timelines, fingerprinting text lines and decoding
 * EBML variable-length integers. For the decoders, position is a running count of bytes consumed;
 * elsewhere it carries a code, an index or a count.
 */
package app.ebml;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;

import ads.AdEvent;
import ads.AdListener;
import ads.BlockingInput;
import ads.ClearcutClient;
import ads.DefaultInput;
import ads.DefaultPayload;
import ads.HashComparator;
import ads.HashEntry;
import ads.Hasher;
import ads.InputSource;
import ads.JsonFields;
import ads.JsonWritable;
import ads.LabeledItem;
import ads.ListenerCallback;
import ads.LogEvent;
import ads.LogEventBuilder;
import ads.MediaTimeline;
import ads.MergeFailure;
import ads.MergedSource;
import ads.PlayerEvent;
import ads.PlayerListener;
import ads.ProtoBuilder;
import ads.RemoteProxy;
import ads.ScratchBuffer;
import ads.SourceCallback;
import ads.Tokenizer;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.gms.internal.ads.u0_2;

import logging.AppLogger;

import encoding.Base64Buffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import marker.DefaultMarker;

import tasks.AsyncResult;
import tasks.TaskContinuation;

import loader.MediaLoader;

public final class RecordWriter implements SourceCallback, JsonWritable, ListenerCallback, TaskContinuation {

    public final int kind;
    /**
     * Not final because the three vint readers add each decoded length to it; for instances built
     * with the (int, DefaultMarker) constructor it starts at 0.
     */
    public int position;
    public final Object payload;

    /**
     * Kind 4 with a new DefaultPayload; textId is kept in position.
     */
    public RecordWriter(int textId) {
        this.kind = 4;
        this.payload = new DefaultPayload();
        this.position = textId;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        int outStatus = this.position;
        Map headers = (Map) this.payload;
        Object shared = JsonFields.shared;
        // The caller must already be inside a JSON object, since this begins with a name; the
        // output is params: {firstline: {code: position}, then the map's entries written by
        // JsonFields.writeMap inside the same params object}.
        jsonWriter.name("params");
        jsonWriter.beginObject();
        jsonWriter.name("firstline");
        jsonWriter.beginObject();
        jsonWriter.name("code");
        jsonWriter.value(outStatus);
        jsonWriter.endObject();
        JsonFields.writeMap(jsonWriter, headers);
        jsonWriter.endObject();
    }

    @Override
    public Object logClearcut(AsyncResult task) {
        ProtoBuilder logOperations = (LogEventBuilder) this.payload;
        int returnCode = this.position;
        // Returns true whenever the task succeeded, even if the client is disabled or a remote
        // call throws; returns false only when the task failed, and then nothing is built or sent.
        if (task.isSuccessful()) {
            ClearcutClient resultCache = (ClearcutClient) task.getResult();
            byte[] outputBytes = ((LogEvent) logOperations.build()).toByteArray();

            try {
                if (resultCache.enabled) {
                    RemoteProxy clearcutLoggerApi = resultCache.proxy;

                    Parcel aObtain = clearcutLoggerApi.obtainData();
                    aObtain.writeByteArray(outputBytes);
                    clearcutLoggerApi.transact(5, aObtain);

                    RemoteProxy clearcutLoggerApi2 = resultCache.proxy;

                    Parcel aObtain3 = clearcutLoggerApi2.obtainData();
                    aObtain3.writeInt(0);
                    clearcutLoggerApi2.transact(6, aObtain3);

                    RemoteProxy clearcutLoggerApi3 = resultCache.proxy;

                    Parcel aObtain5 = clearcutLoggerApi3.obtainData();
                    aObtain5.writeInt(returnCode);
                    clearcutLoggerApi3.transact(7, aObtain5);
                    RemoteProxy clearcutLoggerApi4 = resultCache.proxy;

                    Parcel aObtain7 = clearcutLoggerApi4.obtainData();
                    aObtain7.writeIntArray(null);
                    clearcutLoggerApi4.transact(4, aObtain7);


                    RemoteProxy clearcutLoggerApi5 = resultCache.proxy;
                    Parcel aObtain8 = clearcutLoggerApi5.obtainData();
                    clearcutLoggerApi5.transact(3, aObtain8);
                }
            } catch (RemoteException remoteException) {
                Log.d("GASS", "Clearcut log failed", remoteException);
            }
            return true;
        }
        return false;
    }

    // Reads an EBML variable-length integer and advances the position by its length.
    public long readEbmlVint(ExtractorInput extractorInput) throws IOException {


        // peekFully leaves the input's read position where it was, so the decoded bytes stay
        // unread; only this.position records how many were taken.
        extractorInput.peekFully(
                ((MediaLoader) this.payload).data, 0, 1
        );
        int firstByte = ((MediaLoader) this.payload).data[0]
                                               & 255;
        // A zero first byte has no length marker, so it yields Long.MIN_VALUE and position is not
        // changed.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // Counts leading zero bits to find how many bytes follow, then mask ^ -1 clears the marker
        // bit. Example: 0x41 stops at mask 64 with one extra byte and leaves 1; a following 0x02
        // gives (1 << 8) + 2 = 258 and position grows by 2.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & (mask ^ -1);

        extractorInput.peekFully(
                ((MediaLoader) this.payload).data, 1, extraBytes
        );
        for (int
        index = 0; index < extraBytes; index++) {
            value = (value
                  << 8) +
                 (((MediaLoader) this.payload).data[index
                                                 + 1] &
                  255);
        }
        this.position +=
        extraBytes + 1;
        return value;
    }

    @Override
    public void dispatchTo(Object object) {
        // Kind 1 needs a PlayerEvent payload and every other kind an AdEvent; position is passed
        // to the listener as the second argument.
        switch (this.kind) {
            case 1:
                ((PlayerListener) object).onPlayerEvent((PlayerEvent) this.payload, this.position);
                return;


            default:
                ((AdListener) object).onAdEvent((AdEvent) this.payload, this.position);
        }
    }

    @Override
    public void onDataReady(MediaTimeline listener, Object obj) {
        MergedSource unconsumedListener = (MergedSource) this.payload;

        int index = this.position;

        // The check runs only while no merge error is recorded, so once a MergeFailure is set
        // every later call does nothing.
        if (unconsumedListener.mergeError == null) {
            // Runs once, copying window 0 of the incoming timeline into the merged source's shared
            // window.
            for (int i = 0; i <= 0; i++) {
                listener.getWindow(i
                        , unconsumedListener.window);
            }
            // A periodCount of -1 is set to 1, a count of 1 passes, and any other value records a
            // MergeFailure.
            if (unconsumedListener.periodCount == -1) {
                unconsumedListener.periodCount = 1;
                unconsumedListener.mergeError = null;
            } else if (unconsumedListener.periodCount != 1) {

                unconsumedListener.mergeError = new MergeFailure();
            } else {
                unconsumedListener.mergeError = null;
            }
        }

        if (unconsumedListener.mergeError == null) {

            // The source at this index leaves the pending set; the timeline from index 0 is kept,
            // and when the set empties only that timeline is forwarded to the merged listener,
            // with null as the second argument.
            unconsumedListener.pendingSources.remove(unconsumedListener.sources[index = this.position]);
            if (index == 0) {
                unconsumedListener.primaryTimeline = listener;
            }
            if (unconsumedListener.pendingSources.isEmpty()) {
                unconsumedListener.listener.onDataReady(unconsumedListener.primaryTimeline, null);

            }
        }
    }

    public String fingerprintLines(ArrayList<String> arrayList) {
        StringBuilder sb = new StringBuilder();
        int sizeArray = arrayList.size();
        for (int i = 0; i < sizeArray; i++) {
            sb.append(arrayList.get(i).toLowerCase(
                    Locale.US)).append('\n');
        }
        // split drops trailing empty strings, so a list of only empty lines gives no parts and
        // returns an empty string, while an empty list still yields one empty part and goes on.
        String[] split = sb.toString().split("\n");
        if (split.length == 0) {
            return "";
        }

        Base64Buffer byteArrayOutputStream = new Base64Buffer(8);
        // position serves both as the queue's initial capacity and as the numKeys value passed to
        // u0_2.h for every line.
        PriorityQueue priorityQueue = new PriorityQueue(this.position, new HashComparator());
        for (int lineIndex = 0; lineIndex < split.length; lineIndex++) {
            String[] tokenArray = Tokenizer.tokenize(split[lineIndex], false);

            if (tokenArray.length != 0) {
                int numKeys = this.position;

                int lengthArray = tokenArray.length;

                // A line with fewer than six tokens goes to u0_2.h once with all its tokens; a
                // longer line goes once per six-token window.
                if (lengthArray < 6) {
                    u0_2.h(numKeys, u0_2.m(tokenArray, 0
                                                       , lengthArray), u0_2.j(tokenArray, 0, lengthArray), lengthArray, priorityQueue
                    );
                } else {


                    long rollingHash = u0_2.m(
                            tokenArray, 0, 6);

                    u0_2.h(numKeys, rollingHash, u0_2.j(tokenArray, 0, 6), 6, priorityQueue
                    );
                    long power = u0_2.l(16785407L, 5);
                    // Rolling hash: drop the token leaving the six-token window and add the one entering it.
                    for (int start = 1; start < tokenArray.length - 5; start++) {
                        // The window at start covers tokens start through start + 5, so the loop
                        // ends before length - 5; eight tokens give window 0..5 from above, then
                        // 1..6 and 2..7. Every product and sum is reduced modulo 1073807359.
                        long shifted = ((((rollingHash + 1073807359L) -
                                 ((((Tokenizer.tokenHash(tokenArray[start - 1]) + 2147483647L) % 1073807359L) *
                                   power) % 1073807359L)
                        ) % 1073807359L) *
                                16785407L) % 1073807359L;
                        rollingHash = (((Tokenizer.tokenHash(tokenArray[start + 5]) + 2147483647L) % 1073807359L) +
                                          shifted
                        ) %
                                         1073807359L;
                        u0_2.h(numKeys, rollingHash,
                                u0_2.j(tokenArray, start, 6), tokenArray.length, priorityQueue);
                    }
                }
            }
        }
        // A PriorityQueue iterator visits entries in no guaranteed order, so hashes are written in
        // heap order rather than comparator order.
        Iterator it = priorityQueue.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }

            HashEntry entry = (HashEntry) it.next();

            // Each entry's value goes through the payload's Hasher and the bytes are written to
            // the buffer's Base64OutputStream; an IOException is logged and ends the loop, so the
            // result holds only the hashes written before it.
            try {
                ((Base64OutputStream) byteArrayOutputStream.stream).write(((Hasher) this.payload).hash(entry.value));
            } catch (IOException exception) {
                AppLogger.logError("Error while writing hash to byteStream", exception);
                break;
            }
        }
        return byteArrayOutputStream.toString();
    }

    public long readEbmlVintFromInput(InputSource input) {
        // input must be a DefaultInput; decoding matches readEbmlVint but reads the bytes with
        // DefaultInput.readFully into the ScratchBuffer of a kind 2 or 9 instance.
        DefaultInput defaultInput = (DefaultInput) input;
        defaultInput.readFully(((ScratchBuffer) this.payload).data, 0, 1, false);
        int firstByte = ((ScratchBuffer) this.payload).data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int numberBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            numberBytes += 1;
        }
        int val = firstByte & (mask ^ -1);
        defaultInput.readFully(((ScratchBuffer) this.payload).data, 1, numberBytes, false);
        for (int index = 0; index < numberBytes; index++) {
            val = (val << 8) + (((ScratchBuffer) this.payload).data[index + 1] & 255);
        }
        this.position += numberBytes + 1;
        return val;
    }

    public String getLabel() {
        // Needs an instance from the LabeledItem constructor, kind 7.
        return ((LabeledItem) this.payload).label;
    }

    public long readEbmlVintFromExtractor(BlockingInput input) throws IOException, InterruptedException {
        // Same decoding again, reading through BlockingInput.readFully; a zero first byte still
        // returns Long.MIN_VALUE, and position grows by the full encoded length.
        input.readFully(((ScratchBuffer) this.payload).data, 0, 1);
        int firstByte = ((ScratchBuffer) this.payload).data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int byteNumber = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            byteNumber += 1;
        }
        int value = firstByte & (mask ^ -1);
        input.readFully(((ScratchBuffer) this.payload).data, 1, byteNumber);
        for (int index = 0; index < byteNumber; index++) {
            value = (value << 8) + (((ScratchBuffer) this.payload).data[index + 1] & 255);
        }
        this.position += byteNumber + 1;
        return value;
    }

    public RecordWriter(int index, Map map) {
        // Kind 5: writeJson reads map as the headers and index as the code.
        this.kind = 5;
        this.position = index;
        this.payload = map;
    }

    public RecordWriter(int kind, DefaultMarker defaultMarker) {
        this.kind = kind;
        // Kinds 2 and 9 get a ScratchBuffer for the two later vint readers, and any other kind
        // gets the MediaLoader that readEbmlVint peeks into.
        switch (kind) {
            case 2:
                this.payload = new ScratchBuffer(8, 1);
                return;
            case 9:
                this.payload = new ScratchBuffer(8, 0);
                return;
            default:
                this.payload = new MediaLoader(8);
        }
    }

    public RecordWriter(PlayerEvent event, int index) {
        this.kind = 1;
        this.payload = event;
        this.position = index;
    }

    public RecordWriter(MergedSource mergedSource, int index) {
        // Kind 3; index picks this source in the merged source's sources array when onDataReady
        // runs.
        this.kind = 3;
        this.payload = mergedSource;
        this.position = index;
    }

    public RecordWriter(LabeledItem textId, int outStatus) {
        this.kind = 7;
        this.payload = textId;
        this.position = outStatus;
    }

    public RecordWriter(AdEvent event, int index) {
        this.kind = 6;
        this.payload = event;
        this.position = index;
    }

    public RecordWriter(LogEventBuilder logOperations, int returnCode) {
        // Kind 8; logClearcut sends returnCode as transaction 7.
        this.kind = 8;
        this.payload = logOperations;
        this.position = returnCode;
    }
}
