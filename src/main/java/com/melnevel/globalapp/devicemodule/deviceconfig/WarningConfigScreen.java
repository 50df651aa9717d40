/*
 * Renders the warning configuration screen as a full-size, light-grey column with a top app bar
 * above a bottom drawer. An instance holds the drawer state, activity, drawer-type state and
 * coroutine scope, and passes them on to the title, navigation icon, drawer content and drawer
 * body lambdas it builds. drawerType has the same MutableState<DrawerType> type that the
 * DrawerSelect callbacks write to. invoke runs inside composition, and each group it opens is
 * closed in reverse order before it returns.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Extends Lambda and implements Function2, so it can be passed wherever a two-argument composable
 * content function taking a composer and a changed mask is expected.
 */
final class WarningConfigScreen extends Lambda implements Function2 {
    /**
     * Passed unchanged to BottomDrawer. This class only reads it and never opens or closes the
     * drawer itself.
     */
    final BottomDrawerState drawerState;
    final WarningConfigActivity activity;
    /**
     * Both the drawer content and the drawer body lambdas receive this state, so they share one
     * drawer selection.
     */
    final MutableState<DrawerType> drawerType;
    /**
     * Only WarningConfigDrawerContent receives the scope. The body lambda is built without it.
     */
    final CoroutineScope scope;

    WarningConfigScreen(BottomDrawerState drawerState, WarningConfigActivity activity,
            MutableState<DrawerType> drawerType, CoroutineScope scope) {
        // Passes 2 to Lambda because invoke takes two arguments.
        super(2);
        this.drawerState = drawerState;
        this.activity = activity;
        this.drawerType = drawerType;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: it casts the composer, unboxes the changed number, delegates to the
        // typed overload and always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the body only when changed masked with 0xb equals exactly 2 and the composer
        // permits skipping. For example, changed 2 gives 2 and may skip, while changed 3 gives 3
        // and always recomposes.
        if (((changed & 0xb) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier.background
            Modifier modifier = BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize$default(Modifier.Companion_2,
                    0.0F, 1, null), ColorKt.Color(0xFFF2F2F2L), null, 2, null);

            // Column: top app bar above the bottom drawer
            composer.startReplaceableGroup(-1113030915);
            // Source-information calls attach tooling metadata to the current group and do not
            // change what is drawn.
            ComposerKt.sourceInformation(composer, "C(Column)P(2,3,1)76@3834L61,77@3900L133:Column.kt#2w3rfo");
            // Children stack from the top and align to the start edge, which follows the layout
            // direction read below.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion_2.getStart(), composer, 0);
            // Opens the group for the layout node; it and the Column group are the last two closed
            // below.
            composer.startReplaceableGroup(1376089394);
            ComposerKt.sourceInformation(composer,
                    "C(Layout)P(!1,2)72@2847L7,73@2902L7,74@2961L7,75@2973L460:Layout.kt#80mrfh");
            // Density, layout direction and view configuration are read from composition locals
            // here so they can be pushed into the node below.
            CompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
            ComposerKt.sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp");
            Density density = (Density) composer.consume(localDensity);
            ComposerKt.sourceInformationMarkerEnd(composer);
            CompositionLocal<LayoutDirection> localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            ComposerKt.sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp");
            LayoutDirection direction = (LayoutDirection) composer.consume(localLayoutDirection);
            ComposerKt.sourceInformationMarkerEnd(composer);
            CompositionLocal<ViewConfiguration> localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ComposerKt.sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp");
            ViewConfiguration configuration = (ViewConfiguration) composer.consume(localViewConfiguration);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion_2.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            // A node can only be emitted through an Applier; otherwise invalidApplier reports the
            // error before any node is touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Creates a new ComposeUiNode while inserting, such as on first composition, and
            // otherwise reuses the node already at this position.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reusing stays off while the node's properties are set and is switched back on before
            // the modifier is applied.
            composer.disableReusing();
            Composer updater = Updater.constructor_impl(composer);
            // Updater.set calls each setter only when inserting or when the value differs from the
            // one stored last time.
            Updater.set_impl_2(updater, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, density, ComposeUiNode.Companion_2.getSetDensity());
            Updater.set_impl_2(updater, direction, ComposeUiNode.Companion_2.getSetLayoutDirection());
            Updater.set_impl_2(updater, configuration, ComposeUiNode.Companion_2.getSetViewConfiguration());
            composer.enableReusing();
            // Applies the fill-max-size and background modifier to the node.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            // These two groups wrap the column's children, the app bar and the drawer.
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(276693625);
            ComposerKt.sourceInformation(composer, "C78@3948L9:Column.kt#2w3rfo");

            // The bar takes the theme's primary colour as its background and a fixed white colour
            // for its content.
            long primary = MaterialTheme.INSTANCE.getColors(composer, 8).getPrimary_0d7_KjU();
            long white = ColorKt.Color(0xFFFFFFFFL);
            // Title and navigation icon are wrapped as composable lambdas keyed to this composer,
            // and both receive the activity.
            AppBarKt.TopAppBar_xWeB9_s(ComposableLambdaKt.composableLambda(composer, -819894176, true,
                    new WarningConfigTitle(activity)), null,
                    ComposableLambdaKt.composableLambda(composer, -819890457, true,
                    new WarningConfigNavigationIcon(activity)), null, primary, white, 0.0F, composer,
                    196998, 74);

            // Only the top corners of the drawer sheet are rounded
            float radius = 8;
            // Uses 8 dp for the two top corners and 0 dp for the two bottom corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4$default(Dp.constructor_impl(radius),
                    Dp.constructor_impl(radius), 0.0F, 0.0F, 12, null);
            // WarningConfigDrawerContent fills the sheet and WarningConfigDrawerBody is the screen
            // behind it. Because gesturesEnabled is false, the drawer moves only through
            // drawerState and cannot be dragged.
            DrawerKt.BottomDrawer_Gs3lGvM(ComposableLambdaKt.composableLambda(composer, -819891076, true,
                    new WarningConfigDrawerContent(activity, drawerType, scope)), null,
                    drawerState, false, shape, 0.0F, 0L, 0L, 0L,
                    ComposableLambdaKt.composableLambda(composer, -819900591, true,
                    new WarningConfigDrawerBody(activity, drawerType)), composer, 805309446, 482);

            // Closes the two content groups, then the node, then the Layout and Column groups, in
            // reverse of the order they were opened. Leaving any of them unbalanced would break
            // the composer's group structure.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
    }
}
