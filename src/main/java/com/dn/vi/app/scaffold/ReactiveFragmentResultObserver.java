/*
 * Turns showing a dialog or fragment into an Observable of its results. showDialog and
 * showFragment each create a new ResultObservable, dispose the previous subscriber's emitter, and
 * then either show the UI or, if the tag is already present, dispose and return just
 * defaultValue(). An emitter exists only once someone subscribes, so emit calls before that are
 * dropped. emit forwards to the current subscriber, and dispose completes the stream and then
 * disposes it.
 */
package com.dn.vi.app.scaffold;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dn.vi.app.base.app.BaseFragment;
import com.dn.vi.app.cm.xlog.LogLevelChecker;
import com.dn.vi.app.cm.xlog.LogManager;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ReactiveFragmentResultObserver<R> implements LifecycleObserver, Disposable {
  /**
   * Only the latest observable is tracked; each show call replaces it.
   */
  private ResultObservable current;

  public ReactiveFragmentResultObserver() {
  }

  // Disposes itself once the owner's lifecycle is destroyed.
  public ReactiveFragmentResultObserver(LifecycleOwner lifecycleOwner) {
    this();
    lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          ReactiveFragmentResultObserver.this.dispose();
        }
      }
    });
  }

  public final void emit(R result) {
    ResultObservable observable = this.current;
    if (observable != null) {
      // The emitter stays null until the returned Observable is subscribed, so the result is lost
      // if no one has subscribed yet.
      ResultObservable.ResultEmitter e = observable.getEmitter();
      if (e != null) {
        e.emit(result);
      }
    }

  }

  @Override
  public void dispose() {
    ResultObservable observable = this.current;
    if (observable != null) {
      ResultObservable.ResultEmitter emitter = observable.getEmitter();
      if (emitter != null) {
        // Complete must come first: complete does nothing once the emitter is disposed, so
        // reversing the order would skip onComplete.
        emitter.complete();
        emitter.dispose();
      }
    }

    if (LogLevelChecker.isLoggable(1)) {
      LogManager.debug("BIO destroy");
    }
  }

  @Override
  public boolean isDisposed() {
    ResultObservable observable = this.current;
    if (observable != null) {
      ResultObservable.ResultEmitter emitter = observable.getEmitter();
      if (emitter != null) {
        return emitter.isDisposed();
      }
    }
    // With no subscriber yet, this reports itself as disposed.
    return true;
  }

  public final Observable<R> showDialog(FragmentManager manager, String tag, AppCompatDialogFragment dialog) {
    ResultObservable observable = new ResultObservable();
    ResultObservable previous = this.current;
    if (previous != null) {
      ResultObservable.ResultEmitter previousEmitter = previous.getEmitter();
      if (previousEmitter != null) {
        // The earlier subscriber is disposed, not completed, so it never receives onComplete.
        previousEmitter.dispose();
      }
    }

    this.current = observable;
    // When a fragment with this tag exists, the observer is disposed and the caller gets the
    // default instead of a second copy.
    if (manager.findFragmentByTag(tag) != null) {
      if (LogLevelChecker.isLoggable(1)) {
        String message = "dialog " + tag + " already shown";
        LogManager.debug(message);
      }

      // Current was just set to the new observable, which has no emitter yet, so this dispose only
      // logs.
      this.dispose();
      return Observable.just(defaultValue());
    } else {
      dialog.show(manager, tag);
    }

    // The stream stays silent until subscribed, and a second subscription takes over the emitter,
    // so the first subscriber gets nothing further.
    return observable;
  }

  public final Observable<R> showFragment(FragmentManager manager, int containerViewId, String tag, BaseFragment fragment) {
    ResultObservable observable = new ResultObservable();
    ResultObservable previous = this.current;
    if (previous != null) {
      ResultObservable.ResultEmitter previousEmitter = previous.getEmitter();
      if (previousEmitter != null) {
        previousEmitter.dispose();
      }
    }

    this.current = observable;
    if (manager.findFragmentByTag(tag) != null) {
      if (LogLevelChecker.isLoggable(1)) {
        String message = "fragment " + tag + " already shown";
        LogManager.debug(message);
      }

      this.dispose();
      return Observable.just(defaultValue());
    } else {
      FragmentTransaction transaction = manager.beginTransaction();
      // Replace removes any fragment already in the container before adding this one.
      transaction.replace(containerViewId, fragment, tag);
      transaction.commit();
    }

    return observable;
  }

  protected abstract R defaultValue();

  private final class ResultObservable extends Observable<R> {
    private ResultEmitter emitter;

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
      // Each subscription makes a new emitter and overwrites the previous one, so emit reaches
      // only the latest subscriber.
      ResultEmitter emitter = new ResultEmitter(observer);
      this.emitter = emitter;
      observer.onSubscribe(emitter);
    }

    public final ResultEmitter getEmitter() {
      return this.emitter;
    }

    public ResultObservable() {
    }

    public final class ResultEmitter extends MainThreadDisposable {
      private final Observer<? super R> observer;
      /**
       * Set once by complete, so onComplete is delivered at most one time.
       */
      private final AtomicBoolean completed;

      public final void emit(R result) {
        if (!this.isDisposed()) {
          this.observer.onNext(result);
        }

      }

      public final void complete() {
        if (!this.isDisposed() && this.completed.compareAndSet(false, true)) {
          this.observer.onComplete();
        }

      }

      // Nothing to release when disposed.
      @Override
      protected void onDispose() {
      }

      public ResultEmitter(Observer<? super R> observer) {
        this.observer = observer;
        this.completed = new AtomicBoolean();
      }
    }
  }
}
