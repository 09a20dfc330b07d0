package com.dn.vi.app.scaffold;

import androidx.appcompat.app.i_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.x;
import androidx.lifecycle.j_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;

import com.dn.vi.app.base.app.BaseFragment;
import com.dn.vi.app.cm.xlog.LogLevelChecker;
import com.dn.vi.app.cm.xlog.LogManager;

import java.util.concurrent.atomic.AtomicBoolean;

import m.a.a.b.l_2;
import m.a.a.c.c;

/**
 * Turns a dialog or fragment result into an observable. Only the observable from the latest show
 * call is current.
 */
public abstract class ReactiveFragmentResultObserver<R> implements q_2, c {
  private ResultObservable current;

  public ReactiveFragmentResultObserver() {
  }

  // Disposes itself once the owner's lifecycle is destroyed.
  public ReactiveFragmentResultObserver(r_2 lifecycleOwner) {
    this();
    lifecycleOwner.getLifecycle().a(new androidx.lifecycle.o_2() {
      @Override
      public void onStateChanged(r_2 source, j_2.b event) {
        if (event == j_2.b.ON_DESTROY) {
          ReactiveFragmentResultObserver.this.dispose();
        }
      }
    });
  }

  /**
   * Results are dropped until someone subscribes, because the emitter is created on subscribe.
   * They are also dropped after disposal.
   */
  public final void emit(R result) {
    ResultObservable observable = this.current;
    if (observable != null) {
      ResultObservable.ResultEmitter e = observable.getEmitter();
      if (e != null) {
        e.emit(result);
      }
    }

  }

  @Override
  public void dispose() {
    // Completes before disposing, because complete does nothing once the emitter is disposed.
    ResultObservable observable = this.current;
    if (observable != null) {
      ResultObservable.ResultEmitter emitter = observable.getEmitter();
      if (emitter != null) {
        emitter.complete();
        emitter.dispose();
      }
    }

    if (LogLevelChecker.isLoggable(1)) {
      LogManager.debug("BIO destroy");
    }
  }

  @Override
  public boolean d() {
    ResultObservable observable = this.current;
    if (observable != null) {
      ResultObservable.ResultEmitter emitter = observable.getEmitter();
      if (emitter != null) {
        return emitter.d();
      }
    }
    return true;
  }

  public final l_2<R> showDialog(o_2 manager, String tag, i_2 dialog) {
    // The previous emitter is disposed without completing, so its subscriber gets no terminal
    // event.
    ResultObservable observable = new ResultObservable();
    ResultObservable previous = this.current;
    if (previous != null) {
      ResultObservable.ResultEmitter previousEmitter = previous.getEmitter();
      if (previousEmitter != null) {
        previousEmitter.dispose();
      }
    }

    this.current = observable;
    // When a fragment with this tag exists, the default is emitted and the observer disposed
    // instead of adding a second copy.
    if (manager.j0(tag) != null) {
      if (LogLevelChecker.isLoggable(1)) {
        String message = "dialog " + tag + " already shown";
        LogManager.debug(message);
      }

      emit(defaultValue());
      this.dispose();
    } else {
      dialog.show(manager, tag);
    }

    return observable;
  }

  public final l_2<R> showFragment(o_2 manager, int containerViewId, String tag, BaseFragment fragment) {
    ResultObservable observable = new ResultObservable();
    ResultObservable previous = this.current;
    if (previous != null) {
      ResultObservable.ResultEmitter previousEmitter = previous.getEmitter();
      if (previousEmitter != null) {
        previousEmitter.dispose();
      }
    }

    this.current = observable;
    if (manager.j0(tag) != null) {
      if (LogLevelChecker.isLoggable(1)) {
        String message = "fragment " + tag + " already shown";
        LogManager.debug(message);
      }

      emit(defaultValue());
      this.dispose();
    } else {
      // Replaces whatever is in the container and commits the transaction.
      x transaction = manager.m();
      transaction.v(containerViewId, fragment, tag);
      transaction.j();
    }

    return observable;
  }

  protected abstract R defaultValue();

  private final class ResultObservable extends l_2<R> {
    private ResultEmitter emitter;

    @Override
    protected void F(m.a.a.b.q_2<? super R> observer) {
      // Each subscription replaces the stored emitter, so only the latest subscriber receives
      // results.
      ResultEmitter emitter = new ResultEmitter(observer);
      this.emitter = emitter;
      observer.b(emitter);
    }

    public final ResultEmitter getEmitter() {
      return this.emitter;
    }

    public ResultObservable() {
    }

    public final class ResultEmitter extends m.a.a.a.b {
      private final m.a.a.b.q_2<? super R> observer;
      private final AtomicBoolean completed;

      public final void emit(R result) {
        // Once disposed, results are silently dropped.
        if (!this.d()) {
          this.observer.e(result);
        }

      }

      public final void complete() {
        // The completed flag keeps onComplete from firing more than once.
        if (!this.d() && this.completed.compareAndSet(false, true)) {
          this.observer.a();
        }

      }

      // Nothing to release when disposed.
      @Override
      protected void a() {
      }

      public ResultEmitter(m.a.a.b.q_2<? super R> observer) {
        this.observer = observer;
        this.completed = new AtomicBoolean();
      }
    }
  }
}
