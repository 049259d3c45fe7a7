/*
 * RxJava helpers that subscribe on the io scheduler and deliver results either on io as well or on
 * the Android main thread, for both Single and Observable.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal fun <T> Single<T>.applyIoIo(): Single<T> = subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

internal fun <T> Observable<T>.applyIoToMainObservable(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

internal fun <T> Single<T>.applyIoToMain(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
