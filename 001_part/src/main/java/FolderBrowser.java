import java.awt.BorderLayout;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of the folders under the file system roots, loaded as they are expanded, and a text
 * field that holds the chosen path. Selecting a folder in the tree fills the field; the user may
 * also type into it or clear it.
 */
class FolderBrowser implements TreeWillExpandListener, TreeSelectionListener {
    private DefaultMutableTreeNode top = new DefaultMutableTreeNode();
    private DefaultTreeModel model = new DefaultTreeModel(top);
    private JTree tree = new JTree(model);
    private JScrollPane scrollPane = new JScrollPane(tree);
    private JTextField field = new JTextField(40);
    private JPanel fieldPanel = new JPanel(new BorderLayout());

    public FolderBrowser() {
        File[] roots = File.listRoots();
        for (int i = 0; i < roots.length; i++) {
            top.add(folderNode(roots[i]));
        }
        model.reload();
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeWillExpandListener(this);
        tree.addTreeSelectionListener(this);
        fieldPanel.add("Center", field);
    }

    public void setVisibleRowCount(int rows) {
        tree.setVisibleRowCount(rows);
    }

    /** Opens the tree at the file's absolute path and puts that path in the field. */
    public void browseFile(File file) {
        File path = file.getAbsoluteFile();
        LinkedList<File> folders = new LinkedList<File>();
        for (File f = path; f != null; f = f.getParentFile()) {
            folders.addFirst(f);
        }
        DefaultMutableTreeNode node = top;
        while (!folders.isEmpty()) {
            DefaultMutableTreeNode child = findChild(node, folders.removeFirst());
            if (child == null) {
                break;
            }
            node = child;
        }
        if (node != top) {
            TreePath treePath = new TreePath(node.getPath());
            tree.setSelectionPath(treePath);
            tree.expandPath(treePath);
            tree.scrollPathToVisible(treePath);
        }
        field.setText(path.getPath());
    }

    public JScrollPane getJScrollPane() {
        return scrollPane;
    }

    public JPanel getJTextFieldPanel() {
        return fieldPanel;
    }

    /** The folder named in the field, or null when the field is empty. */
    public File getSelectedFolder() {
        String text = field.getText().trim();
        return text.length() == 0 ? null : new File(text);
    }

    public void treeWillExpand(TreeExpansionEvent e) {
        loadChildren((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
    }

    public void treeWillCollapse(TreeExpansionEvent e) {
    }

    public void valueChanged(TreeSelectionEvent e) {
        TreePath selected = e.getNewLeadSelectionPath();
        if (selected != null) {
            DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode) selected.getLastPathComponent();
            field.setText(((File) node.getUserObject()).getPath());
        }
    }

    private DefaultMutableTreeNode findChild(DefaultMutableTreeNode node, File folder) {
        loadChildren(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
            if (folder.equals(child.getUserObject())) {
                return child;
            }
        }
        return null;
    }

    /** Replaces the placeholder child of a folder not yet expanded by its sub-folders. */
    private void loadChildren(DefaultMutableTreeNode node) {
        if (node.getChildCount() != 1 ||
                ((DefaultMutableTreeNode) node.getFirstChild()).getUserObject() != null) {
            return;
        }
        node.removeAllChildren();
        File[] folders = ((File) node.getUserObject()).listFiles();
        if (folders != null) {
            Arrays.sort(folders);
            for (int i = 0; i < folders.length; i++) {
                if (folders[i].isDirectory()) {
                    node.add(folderNode(folders[i]));
                }
            }
        }
        model.nodeStructureChanged(node);
    }

    /** A node shown by the folder's name (a root by its path), with a placeholder child. */
    private static DefaultMutableTreeNode folderNode(File folder) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(folder) {
            public String toString() {
                File file = (File) getUserObject();
                return file.getName().length() > 0 ? file.getName() : file.getPath();
            }
        };
        node.add(new DefaultMutableTreeNode());
        return node;
    }
}
