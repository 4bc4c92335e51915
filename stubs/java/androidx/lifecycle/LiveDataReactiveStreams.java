// A stand-in for androidx.lifecycle:lifecycle-reactivestreams (LiveDataReactiveStreams), which Maven Central doesn't
// serve: fromPublisher, as the tasks screens call it. The LiveData subscribes while it is active and cancels when
// it is not; an error from the publisher is thrown on the main thread, as the library does.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(final Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<Subscription> subscription = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            super.onActive();
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (subscription.compareAndSet(null, s)) {
                        s.request(Long.MAX_VALUE);
                    } else {
                        s.cancel();
                    }
                }

                @Override
                public void onNext(T item) {
                    postValue(item);
                }

                @Override
                public void onError(final Throwable t) {
                    subscription.set(null);
                    ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                        throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t);
                    });
                }

                @Override
                public void onComplete() {
                    subscription.set(null);
                }
            });
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            Subscription s = subscription.getAndSet(null);
            if (s != null) {
                s.cancel();
            }
        }
    }
}
