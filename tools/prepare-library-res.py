"""Rewrites the libraries' res/ folders (copied to target/libres) into the form Debian's aapt (v1)
reads: folders for API 30+ left out, <id/> written out in full, API 31+ attributes dropped, framework attributes not redefined, aapt2 macros expanded, fraction dimens in aapt's form, attributes
that a styleable names twice named once, and @id/ references declared."""
import glob
import os
import re
import shutil
import sys

if sys.argv[1] == '--lstar':
    # androidx.core reads android:lStar (API 31) through ColorStateListItem; aapt v1 can't link it,
    # so the attribute goes back into the generated R classes at its sorted place.
    for f in sys.argv[2:]:
        t = open(f, encoding='utf-8').read()
        t = t.replace('ColorStateListItem = {\n            0x010101a5, 0x0101031f, ',
                      'ColorStateListItem = {\n            0x010101a5, 0x0101031f, 0x01010647, ')
        t = t.replace('ColorStateListItem_lStar = 3;', 'ColorStateListItem_lStar = 4;')
        t = t.replace('ColorStateListItem_alpha = 2;', 'ColorStateListItem_alpha = 3;\n'
                      '        public static final int ColorStateListItem_android_lStar = 2;')
        open(f, 'w', encoding='utf-8').write(t)
    sys.exit()
root = sys.argv[1]
for d in glob.glob(os.path.join(root, '*', '*-v3[0-9]*')):
    shutil.rmtree(d)
files = glob.glob(os.path.join(root, '*', '**', '*.xml'), recursive=True)
texts = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for f, t in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
ids = set()
for f, t in texts.items():
    t = re.sub(r'<id name="([^"]*)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(5):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)

    def once(m):
        seen = set()

        def keep(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', keep, m.group(0))
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', once, t, flags=re.S)
    ids.update(re.findall(r'"@id/([\w.]+)"', t))
    texts[f] = t
    open(f, 'w', encoding='utf-8').write(t)
os.makedirs(os.path.join(root, 'zz-ids', 'values'), exist_ok=True)
with open(os.path.join(root, 'zz-ids', 'values', 'ids.xml'), 'w') as out:
    out.write('<resources>\n' + ''.join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
