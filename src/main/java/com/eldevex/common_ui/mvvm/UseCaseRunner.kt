/*
 * Runs use cases for a view model on serial pipelines and pushes the view model to an attached
 * view. Each execute call wraps a use case and its callbacks in a UseCaseBinding and sends it to a
 * PublishSubject kept per tag. That subject is built on first use with a backpressure policy and
 * registered in the view or the use-case disposable container. The UseCaseSubscriber hooks may
 * call emitViewModel, which pushes the view model to the view on the main thread.
 */
package com.eldevex.common_ui.mvvm

import android.annotation.SuppressLint
import android.util.Log
import app.task.ObservableTask
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KMutableProperty0

abstract class UseCaseRunner<ViewModel : AsyncState>(val viewModel: ViewModel) {
    private val viewDisposables = CompositeDisposable()
    private val useCaseDisposables = CompositeDisposable()

    /**
     * Keyed by tag or, without one, by the use case's class name. The policy and disposable
     * container given when a key's subject is created stay fixed for later calls under the same
     * key.
     */
    private val useCaseSubjects: MutableMap<String, PublishSubject<UseCaseBinding>> =
        mutableMapOf()

    /**
     * A BehaviorSubject holds the view model, so a view attached later still receives it at once,
     * and every emission carries this same instance.
     */
    private val viewModelSubject = BehaviorSubject.createDefault(viewModel)

    /**
     * Keeps only the newest waiting binding: if three arrive while one runs, only the third runs
     * next.
     */
    private fun <U> latestTransformer() =
        FlowableTransformer<U, U> { it.onBackpressureLatest() }

    /**
     * Discards any binding that arrives while one is still running, because the serial flatMap
     * requests just one at a time.
     */
    private fun <U> dropTransformer() =
        FlowableTransformer<U, U> { it.onBackpressureDrop { } }

    /**
     * Holds up to 127 waiting bindings, and once the buffer is full, DROP_LATEST discards the most
     * recently buffered one instead of signalling an error.
     */
    private fun <U> bufferTransformer() =
        FlowableTransformer<U, U> { it.onBackpressureBuffer(127L, { }, BackpressureOverflowStrategy.DROP_LATEST) }

    private fun subscribeView(view: BaseView<ViewModel, *>): Disposable {
        return viewModelSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("UpdateView", it::class.java.simpleName)
                view.updateView(it)
            }
    }

    /**
     * Runs synchronously and does not emit. Because the subject holds this same instance, the
     * changes show when a view attaches or at the next emit.
     */
    fun injectDataToViewModel(onInit: ((ViewModel) -> Unit)? = null) {
        onInit?.invoke(viewModel)
    }

    fun attachView(baseView: BaseView<ViewModel, *>) {
        viewDisposables.add(subscribeView(baseView))
        onViewAttached()
    }

    open fun onViewAttached() {}

    fun addDisposables(vararg disposables: Disposable) {
        viewDisposables.addAll(*disposables)
    }


    protected fun Disposable.addToViewDisposables() {
        addDisposables(this)
    }

    /**
     * reset clears view subscriptions and the subject map, and clearing useCaseDisposables then
     * ends the pipelines built by executeUseCase and executeUseCaseWithMapping.
     */
    fun destroy() {
        this.reset()
        this.useCaseDisposables.clear()
    }

    /**
     * Forgetting the subjects makes the next execution for each key build a fresh pipeline.
     * Pipelines held in useCaseDisposables keep running until destroy.
     */
    fun reset() {
        viewDisposables.clear()
        useCaseSubjects.clear()
        onReset()
    }

    open fun onReset() {}

    @SuppressLint("CheckResult")
    private fun createUseCaseSubject(
        disposables: DisposableContainer,
        useCaseType: UseCaseType
    ): PublishSubject<UseCaseBinding> {
        val subject = PublishSubject.create<UseCaseBinding>()
        val subscriber = UnboundedSubscriber()
        val transformer: FlowableTransformer<UseCaseBinding, UseCaseBinding> = when (useCaseType) {
            UseCaseType.BUFFER -> bufferTransformer()
            UseCaseType.DROP -> dropTransformer()
            UseCaseType.LATEST -> latestTransformer()
        }
        // MISSING plus the chosen transformer decides what happens to bindings sent while a use
        // case is still running.
        subject
            .toFlowable(BackpressureStrategy.MISSING)
            .compose(transformer)
            // maxConcurrency 1: use cases sent to one subject run one after another
            .flatMap({ useCaseWithSubscriber ->
                val useCase = useCaseWithSubscriber.useCase
                val subscriber = useCaseWithSubscriber.subscriber
                useCase.start(subscriber.param)
                    .doOnSubscribe { subscriber.start() }
                    .map {
                        // Results reach the subscriber as side effects, and the emitted 0 only
                        // fills the stream.
                        subscriber.deliverResult(it)
                        0
                    }
                    .onErrorReturn {
                        // Turning the error into a value keeps the outer flatMap and the subject
                        // alive for later bindings. The inner flow then completes, so finish also
                        // runs after fail.
                        subscriber.fail(it as Throwable)
                        0
                    }
                    .doOnComplete(subscriber::finish)
            }, 1)
            .subscribe(subscriber)
        // Registering the subscriber in the container lets reset or destroy end this pipeline.
        disposables.add(subscriber)
        return subject
    }

    private fun <Param, UseCaseResultType, ResultType> executeUseCaseInternal(
        useCase: ObservableTask<Param, UseCaseResultType>,
        param: Param? = null,
        onMap: (UseCaseResultType) -> ResultType,
        onResultAction: ((ResultType) -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onErrorAction: ((Throwable) -> Unit)? = null,
        onCompleteAction: (() -> Unit)? = null,
        progressProperty: KMutableProperty0<Boolean>? = null,
        disposables: DisposableContainer,
        useCaseType: UseCaseType,
        tag: String?,
    ) {
        // Without a tag, every call for the same use case class shares one subject, so those calls
        // run one after another under the policy of the first call.
        val useCaseTag = tag ?: useCase::class.java.name
        val useCaseSubject = useCaseSubjects.getOrPut(useCaseTag) {
            createUseCaseSubject(disposables, useCaseType)
        }
        val obj: Param = param ?: Any() as Param
        Log.d("UseCase", "${this::class.java.canonicalName} executing usecase: ${useCase::class.java.canonicalName}")
        // Callbacks are cast to Any so one subscriber type can carry any result type, and
        // emitViewModel is passed in as the view refresh.
        useCaseSubject.onNext(
            UseCaseBinding.from(
                useCase, UseCaseSubscriber(
                    obj,
                    onResultAction as ((Any) -> Unit)?,
                    onStartAction,
                    onErrorAction,
                    onCompleteAction,
                    onMap as (Any) -> Any,
                    progressProperty,
                    viewModel,
                    ::emitViewModel
                )
            )
        )
    }

    /**
     * Bound to viewDisposables, so reset stops its pipeline. It never takes a tag, and errors
     * default to setting viewModel.error.
     */
    fun <Param, ResultType> executeMortalUseCase(
        useCase: ObservableTask<Param, ResultType>,
        param: Param? = null,
        onSuccess: ((ResultType) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onError: (Throwable) -> Unit = { viewModel.error = it },
        onComplete: (() -> Unit)? = null,
        inProgress: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP,
    ) {
        this.executeUseCaseInternal(
            useCase,
            param,
            { it },
            onSuccess,
            onStart,
            onError,
            onComplete,
            inProgress,
            viewDisposables,
            useCaseType,
            null
        )
    }

    fun <Param, ResultType> executeUseCase(
        useCase: ObservableTask<Param, ResultType>,
        param: Param? = null,
        onSuccess: ((ResultType) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        inProgress: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP,
        tag: String? = null
    ) {
        this.executeUseCaseInternal(
            useCase,
            param,
            { it },
            onSuccess,
            onStart,
            onError,
            onComplete,
            inProgress,
            useCaseDisposables,
            useCaseType,
            tag
        )
    }

    /**
     * onMap converts each raw result before onSuccess receives it, whereas the other entry points
     * pass the identity.
     */
    fun <Param, UseCaseResultType, ResultType> executeUseCaseWithMapping(
        useCase: ObservableTask<Param, UseCaseResultType>,
        param: Param? = null,
        onMap: (UseCaseResultType) -> ResultType,
        onSuccess: ((ResultType) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        inProgress: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP,
        tag: String? = null
    ) {
        this.executeUseCaseInternal(
            useCase,
            param,
            onMap,
            onSuccess,
            onStart,
            onError,
            onComplete,
            inProgress,
            useCaseDisposables,
            useCaseType,
            tag
        )
    }

    var newViewModel: Boolean = true

    /**
     * UseCaseSubscriber calls this when no custom start or complete hook was given.
     */
    fun emitViewModel() {
        viewModelSubject.onNext(this.viewModel)
    }
}
