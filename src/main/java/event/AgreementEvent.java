/*
 * Empty event that DialogManager posts on RxBus when the user agrees.
 */
package event;

public class AgreementEvent {
}
