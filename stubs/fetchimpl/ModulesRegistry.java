// Stand-in for Fetch2's FetchModulesBuilder (not served): the parts of each namespace's engine, built
// once per process and shared by the instances made later.
package fetchimpl;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.l0_2;

import app.adapter.DelegateHolder;

import core.WorkerHandler;

import database.DownloadDatabaseWrapper;

import fetch.FetchConfig;

import groups.GroupInfoSource;

import modules.SharedModule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the shared fields are here, while Fetch's builder also has the method that, under the lock,
 * reuses or creates a namespace's Holder and builds Modules from it.
 */
public final class ModulesRegistry {
    public static final ModulesRegistry instance = new ModulesRegistry();
    public static final Object lock = new Object();
    public static final Map<String, Holder> holders = new LinkedHashMap<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ModulesRegistry() {
    }

    // The shared parts of one namespace.
    public static final class Holder {
        public final WorkerHandler handlerWrapper;
        public final DownloadDatabaseWrapper databaseWrapper;
        public final DelegateHolder provider;
        public final GroupInfoSource groupInfo;
        public final Handler handler;
        public final l0_2 coordinator;
        public final ListenerHub listenerHub;
        public final SharedModule networkInfo;

        public Holder(WorkerHandler handlerWrapper, DownloadDatabaseWrapper databaseWrapper, DelegateHolder provider,
                GroupInfoSource groupInfo, Handler handler, l0_2 coordinator, ListenerHub listenerHub, SharedModule networkInfo) {
            this.handlerWrapper = handlerWrapper;
            this.databaseWrapper = databaseWrapper;
            this.provider = provider;
            this.groupInfo = groupInfo;
            this.handler = handler;
            this.coordinator = coordinator;
            this.listenerHub = listenerHub;
            this.networkInfo = networkInfo;
        }
    }

    // The parts one engine instance is made of; taskHandler is the engine itself.
    public static final class Modules {
        public final FetchConfig config;
        public final WorkerHandler handlerWrapper;
        public final DownloadDatabaseWrapper databaseWrapper;
        public final DelegateHolder provider;
        public final GroupInfoSource groupInfo;
        public final Handler handler;
        public final l0_2 coordinator;
        public final ListenerHub listenerHub;
        public final SharedModule sharedModule;
        public final FetchHandler taskHandler;

        public Modules(FetchConfig config, WorkerHandler handlerWrapper, DownloadDatabaseWrapper databaseWrapper,
                DelegateHolder provider, GroupInfoSource groupInfo, Handler handler, l0_2 coordinator, ListenerHub listenerHub) {
            this.config = config;
            this.handlerWrapper = handlerWrapper;
            this.databaseWrapper = databaseWrapper;
            this.provider = provider;
            this.groupInfo = groupInfo;
            this.handler = handler;
            this.coordinator = coordinator;
            this.listenerHub = listenerHub;
            this.sharedModule = new SharedModule(config.appContext);
            // Unlike Fetch's Modules, no download manager or priority processor is built here, and
            // the engine gets only these four parts.
            this.taskHandler = new FetchHandler(config, handlerWrapper, databaseWrapper, listenerHub);
        }
    }
}
