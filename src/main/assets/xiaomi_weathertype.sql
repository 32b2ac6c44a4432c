-- rebuild (in this folder): rm -f xiaomi_weathertype.db && python3 -c "import sqlite3; sqlite3.connect('xiaomi_weathertype.db').executescript(open('xiaomi_weathertype.sql', encoding='utf-8').read())"
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

-- Q&A rows (title = answer): plain arithmetic questions made here, 300 rows
CREATE TABLE brainsmodel (id INTEGER PRIMARY KEY, title TEXT, content TEXT, state INTEGER DEFAULT 0);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 300),
q(i, a, b) AS (SELECT i, (i * 7) % 50 + 10, (i * 3) % 9 + 1 FROM n)
INSERT INTO brainsmodel (id, title, content)
SELECT i,
       CASE i % 3 WHEN 0 THEN a + b WHEN 1 THEN a - b ELSE a * b END,
       '第' || i || '题：' || a || CASE i % 3 WHEN 0 THEN ' 加 ' WHEN 1 THEN ' 减 ' ELSE ' 乘 ' END || b || ' 等于多少？'
FROM q;

-- wallpapers per Tab1 category (bundled placeholder pictures) and the one article entry
CREATE TABLE staticmodel (id INTEGER PRIMARY KEY, title TEXT, bigpicture TEXT, smallpicture TEXT, type2 TEXT, tags TEXT);
WITH w(name, title, tags) AS (VALUES
  ('town1', '古镇一', '唯美,古镇'), ('town2', '古镇二', '唯美,古镇'), ('town3', '古镇三', '唯美,小镇'),
  ('scenery1', '风景一', '风景'), ('scenery2', '风景二', '风景'), ('scenery3', '风景三', '风景'),
  ('anime1', '动漫一', '动漫'), ('anime2', '动漫二', '动漫'), ('anime3', '动漫三', '动漫'),
  ('game1', '游戏一', '游戏'), ('game2', '游戏二', '游戏'), ('game3', '游戏三', '游戏'),
  ('fresh1', '清新一', '清新'), ('fresh2', '清新二', '清新'), ('fresh3', '清新三', '清新'))
INSERT INTO staticmodel (title, bigpicture, smallpicture, type2, tags)
SELECT title, 'file:///android_asset/wallpaper/' || name || '.png',
       'file:///android_asset/wallpaper/' || name || '.png', '壁纸', tags FROM w;
INSERT INTO staticmodel (title, bigpicture, smallpicture, type2, tags)
VALUES ('识物小知识', 'article/1.html', '', '文章', '文章');

-- weather code -> name (LitePal entity WeatherInfoBean)
CREATE TABLE weatherinfobean (id INTEGER PRIMARY KEY, code INTEGER, wea TEXT);
INSERT INTO weatherinfobean (code, wea) VALUES
  (0, '晴'), (1, '多云'), (2, '阴'), (3, '阵雨'), (4, '雷阵雨'), (5, '雷阵雨伴有冰雹'), (6, '雨夹雪'),
  (7, '小雨'), (8, '中雨'), (9, '大雨'), (10, '暴雨'), (11, '大暴雨'), (12, '特大暴雨'), (13, '阵雪'),
  (14, '小雪'), (15, '中雪'), (16, '大雪'), (17, '暴雪'), (18, '雾'), (19, '冻雨'), (20, '沙尘暴'),
  (21, '小到中雨'), (22, '中到大雨'), (23, '大到暴雨'), (24, '暴雨到大暴雨'), (25, '大暴雨到特大暴雨'),
  (26, '小到中雪'), (27, '中到大雪'), (28, '大到暴雪'), (29, '浮尘'), (30, '扬沙'), (31, '强沙尘暴'), (32, '霾');
