/*
 * A composer that records a composition: remembered slots by key, the theme in effect, the
 * layouts rendered, the groups skipped and the scope that restarts the last rendered content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComposeRecorder implements ComposeScope {
    /** Set while recomposing, when groups whose inputs did not change may be skipped. */
    public boolean skipping;
    public ThemeColors theme = ThemeColors.defaults();
    public final Map<Integer, Object> remembered = new HashMap<>();
    public final List<Object[]> rendered = new ArrayList<>();
    public int skippedGroups;
    public RestartableContent restartScope;

    /** A group runs when it is forced, its inputs changed, or the composer is not skipping. */
    public boolean shouldExecute(int force, boolean changed) {
        return force != 0 || changed || !skipping;
    }

    public void skipToGroupEnd() {
        skippedGroups++;
    }
}
