package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The MVP screens rest on MvpDelegate: one presenter per screen, bound to the screen as its view,
 * told each lifecycle step, and unbound on destroy so late answers reach no view.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpDelegateTest {

    /** A screen as the fragments are: it makes its presenter and is that presenter's view. */
    static class Screen implements PresenterProvider, BaseListView, NicknameContract.View {
        int created;
        final List<String> answers = new ArrayList<>();
        final MvpDelegate<BaseListView, Presenter<BaseListView>> delegate = new MvpDelegate<>(this);

        @Override
        public BasePresenter onPresenterCreate() {
            created++;
            // Built without a view, as FeedListPresenter is: the delegate binds the screen.
            return new NicknamePresenter(null);
        }

        @Override
        public BasePresenter getPresenter() {
            return delegate.getPresenter();
        }

        @Override
        public void onNicknameChecked(int code, String nickname) {
            answers.add(code + ":" + nickname);
        }
    }

    @Test
    public void presenterIsMadeOnceBoundToTheScreenAndUnboundOnDestroy() {
        Screen screen = new Screen();
        screen.delegate.onAttach(null);
        screen.delegate.onCreate(new Bundle());
        NicknamePresenter presenter = (NicknamePresenter) screen.getPresenter();
        screen.delegate.onResume();
        assertSame(presenter, screen.getPresenter());
        assertEquals(1, screen.created);

        presenter.setNickname("old");
        presenter.checkNickname("");
        presenter.checkNickname("old");
        presenter.checkNickname("new");
        assertEquals("[1:, 2:old, 0:new]", screen.answers.toString());

        screen.delegate.onPause();
        screen.delegate.onDestroy();
        // An answer arriving after the screen is gone must not reach it.
        presenter.checkNickname("late");
        assertEquals(3, screen.answers.size());
        assertEquals(null, presenter.getView());
    }

    @Test
    public void everyLifecycleStepReachesThePresenterInOrder() {
        final List<String> steps = new ArrayList<>();
        final BasePresenterImpl<BaseListView, BaseModel, BaseRouter> presenter =
                new BasePresenterImpl<BaseListView, BaseModel, BaseRouter>(null, null, null) {
                    @Override public void onCreate(Bundle b) { steps.add("create"); }
                    @Override public void onStart() { steps.add("start"); }
                    @Override public void onResume() { steps.add("resume"); }
                    @Override public void onPause() { steps.add("pause"); }
                    @Override public void onStop() { steps.add("stop"); }
                    @Override public void onDestroyView() { steps.add("destroyView"); }
                    @Override public void onDestroy() { steps.add("destroy"); }
                };
        PresenterProvider provider = new PresenterProvider() {
            @Override public BasePresenter onPresenterCreate() { return presenter; }
            @Override public BasePresenter getPresenter() { return presenter; }
        };
        MvpDelegate<BaseListView, Presenter<BaseListView>> d = new MvpDelegate<>(provider);
        d.onCreate(null);
        d.onStart();
        d.onResume();
        d.onPause();
        d.onStop();
        d.onDestroyView();
        d.onDestroy();
        assertEquals("[create, start, resume, pause, stop, destroyView, destroy]", steps.toString());
    }
}
