/*
 * Sends a user report as a multipart upload through AwsReportApiService on an IO thread, and keeps
 * the subscription so that dispose can cancel it. The service, and with it the report host taken
 * from the remote config, is built once when the manager is constructed.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AwsReportApiManager {

    var mCompositeDisposable = CompositeDisposable()

    var apiService: AwsReportApiService =
        AwsReportApiService.create()

    companion object Factory {
        fun create(): AwsReportApiManager = AwsReportApiManager()
    }

     /**
      * Once disposed, the CompositeDisposable also disposes anything added later, so a postReport
      * started after this is cancelled as soon as it subscribes; create a new manager instead.
      */
     fun dispose() {
        mCompositeDisposable.dispose()
    }
    /**
     * Takes no callbacks, so the caller does not see the reply or the outcome. The Disposable is
     * added at subscribe time, so dispose cancels an upload that is still in flight.
     */
    fun postReport(rb_content: RequestBody,rb_email: RequestBody,rb_name: RequestBody,rb_phone: RequestBody,media: ArrayList<MultipartBody.Part>) {
        apiService.postReport(rb_content,rb_email,rb_name,rb_phone,media)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: String) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })

    }

}
