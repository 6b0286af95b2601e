/*
 * Attaches to its parent, then walks up the chain of parent links at construction time.
 * handlesFailures becomes true as soon as any ancestor reports it, and stays false when the walk
 * reaches a link that is not a ChildLinkNode. The job also reports that it completes on cancel.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job whose flag is set when one of the jobs up its parent chain reports it.
 */
public class ActiveJob extends JobBase {
    public final boolean handlesFailures;

    public ActiveJob(ParentJob parent) {
        super(true);
        attachToParent(parent);
        AtomicReferenceFieldUpdater updater = JobBase.PARENT_LINK;
        // Read after attachToParent, so it reflects the link that call just installed.
        ParentLink link = (ParentLink) updater.get(this);
        LinkedJobNode node;
        if (link instanceof ChildLinkNode) {
            node = (ChildLinkNode) link;
        } else {
            node = null;
        }
        if (node != null) {
            JobBase job = node.ownerJob();
            // Each step moves from a job to the owner of its own parent link. For example, in a
            // chain child→A→B where only B reports true, the walk ends with true after two steps.
            while (true) {
                if (job.getHandlesFailures()) {
                    handlesFailures = true;
                    return;
                }
                ParentLink parentLink = (ParentLink) updater.get(job);
                LinkedJobNode parentNode;
                if (parentLink instanceof ChildLinkNode) {
                    parentNode = (ChildLinkNode) parentLink;
                } else {
                    parentNode = null;
                }
                if (parentNode == null) {
                    break;
                }
                job = parentNode.ownerJob();
            }
        }
        handlesFailures = false;
    }

    @Override
    public final boolean getHandlesFailures() {
        return handlesFailures;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
