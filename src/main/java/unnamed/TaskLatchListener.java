package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class TaskLatchListener
        implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener {

    public final CountDownLatch latch;

    // Constructor to initialize the latch
    public TaskLatchListener(CountDownLatch latch) {
        this.latch = latch;
    }

    // Default constructor with a latch of count 1
    public TaskLatchListener() {
        this(new CountDownLatch(1));
    }

    @Override
    public void onCanceled() {
        latch.countDown();  // Task canceled, count down latch
    }

    @Override
    public void onComplete(Task task) {
        latch.countDown();  // Task complete, count down latch
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();  // Task failed, count down latch
    }

    @Override
    public void onSuccess(Object o) {
        latch.countDown();  // Task successful, count down latch
    }
}
