// Stand-in for the rxdownload3 library's RxDownload (INSTANCE, also b): a(mission, autoStart) gives the
// mission's statuses (Succeed once its file is there), c(mission) downloads it with OkHttp on the io
// scheduler, b(mission) gives the downloaded file.
package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();
    public static final RxDownload b = INSTANCE;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, BehaviorProcessor<Status>> statuses = new ConcurrentHashMap<>();

    private RxDownload() {
    }

    private static File file(Mission mission) {
        return new File(mission.savePath, mission.saveName);
    }

    private BehaviorProcessor<Status> status(Mission mission) {
        return statuses.computeIfAbsent(file(mission).getAbsolutePath(),
                k -> BehaviorProcessor.createDefault(file(mission).exists() ? new Succeed() : new Status()));
    }

    public Flowable<Status> a(Mission mission, boolean autoStart) {
        Flowable<Status> flowable = status(mission).onBackpressureLatest();
        if (autoStart) {
            c(mission).subscribe();
        }
        return flowable;
    }

    public Maybe<Object> c(Mission mission) {
        return Maybe.create(emitter -> {
            File file = file(mission);
            if (!file.exists() || mission.overwrite) {
                try (Response response = client.newCall(new Request.Builder().url(mission.url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(response.body().bytes());
                    }
                } catch (Exception e) {
                    file.delete();
                    status(mission).onNext(new Status());
                    emitter.onComplete();
                    return;
                }
            }
            status(mission).onNext(new Succeed());
            emitter.onSuccess(file);
        }).subscribeOn(Schedulers.io());
    }

    public Maybe<File> b(Mission mission) {
        return Maybe.fromCallable(() -> {
            if (!file(mission).exists()) {
                throw new IOException("not downloaded: " + file(mission));
            }
            return file(mission);
        });
    }
}
