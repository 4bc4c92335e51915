/*
 * Turns a list of conference participants into contacts for the contact picker. When subscribed,
 * it keeps only the parts whose type is 1, converts each through Contacter.fromConferencePart and
 * emits the result as one list.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人页面，把类型为1的参会人转换为联系人并发送，对象持有外部类引用
 */
class ConferenceContacterSource implements io.reactivex.ObservableOnSubscribe<List<Contacter>> {
    final SelectContacterActivity activity;
    final List conferenceParts;

    ConferenceContacterSource(SelectContacterActivity activity, List conferenceParts) {
        this.activity = activity;
        this.conferenceParts = conferenceParts;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<Contacter>> e) throws Exception {
        List<Contacter> contacterList = new ArrayList<>();
        // Each element is cast to ConferencePart, so the list must hold only that type; with no
        // type-1 part the emitted list is empty.
        for (int i = 0; i < conferenceParts.size(); i++) {
            if (((ConferencePart) conferenceParts.get(i)).type == 1)
                contacterList.add(Contacter.fromConferencePart((ConferencePart) conferenceParts.get(i)));
        }
        e.onNext(contacterList);
    }
}
