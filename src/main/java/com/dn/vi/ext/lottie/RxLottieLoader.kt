/*
 * Each subscription starts its own fromAsset load with the app context and anim.path, and Lottie's
 * listeners push the result or the error to that one observer. Disposing only silences the
 * listeners, since the empty Disposable cancels nothing inside Lottie.
 */
package com.dn.vi.ext.lottie

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.dn.vi.app.base.app.AppHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads the composition of an asset animation for each subscriber: one item, then completion, or
 * the load's error.
 */
class RxLottieLoader(private val anim: LottieAnimSpec) : Observable<LottieComposition>() {

    /**
     * Another name for compose: it applies the transformer to this Observable and returns the
     * result.
     */
    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        compose(transformer)

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        // Only its disposed flag is used; both listeners check it before emitting anything.
        val disposable = Disposable.empty()
        observer.onSubscribe(disposable)
        LottieCompositionFactory.fromAsset(AppHolder.context(), anim.path)
            .addListener { composition ->
                if (!disposable.isDisposed) {
                    observer.onNext(composition)
                    observer.onComplete()
                }
            }
            .addFailureListener { error ->
                if (!disposable.isDisposed) {
                    observer.onError(error)
                }
            }
    }
}
