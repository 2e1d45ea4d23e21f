/*
 * Runs the defect-report workflow on one process-wide finite state machine from the easy-states
 * library, starting in IDLE. Each transition pairs a source state and an event class with a
 * handler and a target state, and callers move the workflow only through sendEvent. A capture goes
 * from IDLE to COLLECTING on StartEvent, stays there on ScreenCaptureEvent and reaches COLLECTED
 * on EndEvent. From COLLECTED, an upload or a delete is followed by FinishEvent back to IDLE,
 * while ResetEvent returns to IDLE directly.
 */
package com.heytap.ocsp.client.defect.sm;

import android.util.Log;

import com.heytap.ocsp.client.defect.sm.constants.StateEnum;
import com.heytap.ocsp.client.defect.sm.event.DeleteEvent;
import com.heytap.ocsp.client.defect.sm.event.EditEvent;
import com.heytap.ocsp.client.defect.sm.event.EndEvent;
import com.heytap.ocsp.client.defect.sm.event.FinishEvent;
import com.heytap.ocsp.client.defect.sm.event.ResetEvent;
import com.heytap.ocsp.client.defect.sm.event.SaveEvent;
import com.heytap.ocsp.client.defect.sm.event.ScreenCaptureEvent;
import com.heytap.ocsp.client.defect.sm.event.StartEvent;
import com.heytap.ocsp.client.defect.sm.event.UploadEvent;
import com.heytap.ocsp.client.defect.sm.handler.CollectedHandler;
import com.heytap.ocsp.client.defect.sm.handler.CollectingHandler;
import com.heytap.ocsp.client.defect.sm.handler.DeletingHandler;
import com.heytap.ocsp.client.defect.sm.handler.EditHandler;
import com.heytap.ocsp.client.defect.sm.handler.FinishHandler;
import com.heytap.ocsp.client.defect.sm.handler.SaveHandler;
import com.heytap.ocsp.client.defect.sm.handler.ScreenCaptureHandler;
import com.heytap.ocsp.client.defect.sm.handler.UploadingHandler;

import java.util.HashSet;
import java.util.Set;

import org.jeasy.states.api.Event;
import org.jeasy.states.api.FiniteStateMachine;
import org.jeasy.states.api.FiniteStateMachineException;
import org.jeasy.states.api.State;
import org.jeasy.states.api.Transition;
import org.jeasy.states.core.FiniteStateMachineBuilder;
import org.jeasy.states.core.TransitionBuilder;

public class StateMachineManager {
    private static final FiniteStateMachine stateMachine;

    /**
     * Each State is named after its StateEnum constant, which is what getStateByStateEnum matches
     * on.
     */
    public static final State IDLE = new State(StateEnum.IDLE.name());
    public static final State COLLECTING = new State(StateEnum.COLLECTING.name());
    public static final State COLLECTED = new State(StateEnum.COLLECTED.name());
    public static final State SAVING = new State(StateEnum.SAVING.name());
    public static final State SAVED = new State(StateEnum.SAVED.name());
    public static final State UPLOADING = new State(StateEnum.UPLOADING.name());
    public static final State UPLOADED = new State(StateEnum.UPLOADED.name());
    public static final State DELETING = new State(StateEnum.DELETING.name());
    public static final State DELETED = new State(StateEnum.DELETED.name());
    public static final State DONE = new State(StateEnum.DONE.name());
    /**
     * Handed to the builder; only seven of the ten constants above are added, leaving out SAVING,
     * UPLOADING and DELETING.
     */
    private static Set<State> states = new HashSet<>();

    static {
        // The set must be filled before getInstance runs, because the builder receives it.
        states.add(IDLE);
        states.add(COLLECTING);
        states.add(COLLECTED);
        states.add(SAVED);
        states.add(UPLOADED);
        states.add(DELETED);
        states.add(DONE);

        // Built once at class load, so the first use of this class creates the machine in IDLE.
        stateMachine = getInstance();
    }

    /**
     * Handlers only queue their work on a background thread, so the machine may already be in a
     * transition's target state while that work is still pending.
     */
    private static synchronized FiniteStateMachine getInstance() {
        Transition transitionStart = new TransitionBuilder().name("collecting").sourceState(IDLE)
                .eventType(StartEvent.class).eventHandler(new CollectingHandler()).targetState(COLLECTING).build();

        // Self-loop, so any number of screenshots can be taken while collecting.
        Transition transitionScreenCapture = new TransitionBuilder().name("screencap").sourceState(COLLECTING)
                .eventType(ScreenCaptureEvent.class).eventHandler(new ScreenCaptureHandler()).targetState(COLLECTING)
                .build();

        Transition transitionEnd = new TransitionBuilder().name("collected").sourceState(COLLECTING)
                .eventType(EndEvent.class).eventHandler(new CollectedHandler()).targetState(COLLECTED).build();

        // Saving stays in COLLECTED, so the bug can be saved again and then uploaded, deleted or
        // reset.
        Transition transitionSave = new TransitionBuilder().name("save").sourceState(COLLECTED)
                .eventType(SaveEvent.class).eventHandler(new SaveHandler()).targetState(COLLECTED).build();

        // Editing from IDLE lands in COLLECTED, the state a fresh capture reaches, so the same
        // follow-up paths apply.
        Transition transitionEdit = new TransitionBuilder().name("edit").sourceState(IDLE)
                .eventType(EditEvent.class).eventHandler(new EditHandler()).targetState(COLLECTED).build();

        Transition transitionEditFromCollected = new TransitionBuilder().name("editFromCollected").sourceState(COLLECTED)
                .eventType(EditEvent.class).eventHandler(new EditHandler()).targetState(COLLECTED).build();

        // No handler here; the event only moves the machine back to IDLE.
        Transition transitionReset = new TransitionBuilder().name("reset").sourceState(COLLECTED)
                .eventType(ResetEvent.class).targetState(IDLE).build();

        Transition transitionUpload = new TransitionBuilder().name("upload").sourceState(COLLECTED)
                .eventType(UploadEvent.class).eventHandler(new UploadingHandler()).targetState(UPLOADED).build();

        Transition transitionDelete = new TransitionBuilder().name("delete").sourceState(COLLECTED)
                .eventType(DeleteEvent.class).eventHandler(new DeletingHandler()).targetState(DELETED).build();

        Transition transitionUploadedDone = new TransitionBuilder().name("uploadedDone").sourceState(UPLOADED)
                .eventType(FinishEvent.class).eventHandler(new FinishHandler()).targetState(IDLE).build();

        Transition transitionDeletedDone = new TransitionBuilder().name("deletedDone").sourceState(DELETED)
                .eventType(FinishEvent.class).eventHandler(new FinishHandler()).targetState(IDLE).build();

        return new FiniteStateMachineBuilder(states, IDLE)
                .registerTransition(transitionStart)
                .registerTransition(transitionScreenCapture)
                .registerTransition(transitionEnd)
                .registerTransition(transitionSave)
                .registerTransition(transitionEdit)
                .registerTransition(transitionEditFromCollected)
                .registerTransition(transitionReset)
                .registerTransition(transitionUpload)
                .registerTransition(transitionDelete)
                .registerTransition(transitionUploadedDone)
                .registerTransition(transitionDeletedDone)
                .build();
    }

    /**
     * Scans the set by name, and an unmatched name falls back to IDLE; for example,
     * StateEnum.SAVING yields IDLE because SAVING is not in the set.
     */
    public static State getStateByStateEnum(StateEnum status) {
        for (State state : states) {
            if (state.getName().equals(status.name())) {
                return state;
            }
        }

        return IDLE;
    }

    /**
     * Returns false only when the library throws FiniteStateMachineException, which is logged.
     * Failures inside processEvent happen later on the handler thread and are logged there, so
     * they never make this return false.
     */
    public static boolean sendEvent(Event event) {
        try {
            Log.i("StateMachineManager", "Before: " + stateMachine.getCurrentState().getName());
            stateMachine.fire(event);
            Log.i("StateMachineManager", "After: " + stateMachine.getCurrentState().getName());
            return true;
        } catch (FiniteStateMachineException e) {
            Log.e("StateMachineManager", "sendEvent: ", e);
            return false;
        }
    }
}
