/*
 * Checks the leave form model with a faked repository. Base data comes from a fixed JSON, and
 * every addLeave call is recorded in sent and answered with a fixed success text. The tests set
 * fields one at a time and call submit, which returns a message while the form is incomplete or
 * wrong and returns null once the request is sent. The first test walks the missing fields in the
 * order submit checks them, and sent staying empty shows that no request goes out while a message
 * is returned.
 */
package com.jallero.ui.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.new_.LeaveBaseData;
import com.google.gson.Gson;
import com.jallero.TestKoin;
import com.jallero.repository.LeaveRepository;
import com.jallero.repository.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The leave form's checks, and the request a complete form sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveViewModelTest {
    /**
     * One hour in milliseconds, so times such as 10 * HOUR read as hour offsets from the epoch.
     */
    private static final long HOUR = 60L * 60 * 1000;
    /**
     * Arguments of each addLeave call, in call order.
     */
    private final List<Object[]> sent = new ArrayList<>();
    private LeaveViewModel viewModel;
    private LeaveBaseData baseData;

    @Before
    public void setUp() {
        // Type id 2 and reviewer userId 5 in this JSON are the values later expected in the sent
        // request.
        baseData = new Gson().fromJson("{\"departId\":1,\"departName\":\"工程部\",\"holidayTypeOutPuts\":[{\"typeId\":2,\"typeName\":\"事假\"}],\"reviewUserModels\":[{\"name\":\"李四\",\"userId\":5}]}", LeaveBaseData.class);
        Map<String, TestKoin.Answer> answers = new HashMap<>();
        answers.put("getLeaveBaseData", args -> Flowable.just(baseData));
        answers.put("addLeave", args -> {
            sent.add(args);
            return Flowable.just("提交成功");
        });
        viewModel = new LeaveViewModel(TestKoin.fake(LeaveRepository.class, answers));
        // Loads base data at once, and the first test expects it to be a success before any
        // submit.
        viewModel.loadBaseData();
    }

    private void fillForm() {
        viewModel.setType(baseData.getHolidayTypeOutPuts().get(0));
        viewModel.setBeginTime(10 * HOUR);
        // Begin at 10 hours and end at 34 hours gives a 24 hour span, which passes the
        // end-after-begin check.
        viewModel.setEndTime(34 * HOUR);
        viewModel.setReviewer(baseData.getReviewUserModels().get(0));
    }

    @Test
    public void eachMissingFieldIsNamedInOrderAndNothingIsSent() {
        assertTrue(viewModel.getBaseData().getValue() instanceof Result.Success);
        assertEquals("请选择请假类型", viewModel.submit("家中有事"));
        viewModel.setType(baseData.getHolidayTypeOutPuts().get(0));
        assertEquals("请选择开始时间", viewModel.submit("家中有事"));
        viewModel.setBeginTime(10 * HOUR);
        assertEquals("请选择结束时间", viewModel.submit("家中有事"));
        viewModel.setEndTime(34 * HOUR);
        // A reason made only of spaces counts as missing, and that check comes before the reviewer
        // check.
        assertEquals("请填写请假事由", viewModel.submit("  "));
        assertEquals("请选择审批人", viewModel.submit("家中有事"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void anEndNotAfterTheBeginIsRefused() {
        fillForm();
        // An end equal to the begin and an end before it, 9 hours against 10, both get the same
        // refusal.
        viewModel.setEndTime(10 * HOUR);
        assertEquals("结束时间必须晚于开始时间", viewModel.submit("家中有事"));
        viewModel.setEndTime(9 * HOUR);
        assertEquals("结束时间必须晚于开始时间", viewModel.submit("家中有事"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aCompleteFormSendsTypeTimesReasonAndReviewer() {
        fillForm();
        assertNull(viewModel.submit("家中有事"));
        assertEquals(1, sent.size());
        // The request carries type id 2, begin and end in millis, the reason text, and the
        // reviewer id as the long 5L.
        assertEquals(Arrays.asList(2, 10 * HOUR, 34 * HOUR, "家中有事", 5L), Arrays.asList(sent.get(0)));
        assertEquals(new Result.Success<>("提交成功"), viewModel.getSubmitResult().getValue());
    }
}
